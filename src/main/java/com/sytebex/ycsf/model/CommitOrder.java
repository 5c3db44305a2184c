package com.sytebex.ycsf.model;

import java.util.List;

/** Request body of a machine order. */
public class CommitOrder {

    private String acceptMobile;
    private String acceptName;
    private String address;
    private double amount;
    private String merchantNo;
    private String region;
    private List<ProductBean.ProductData> itemList;

    public void setAcceptMobile(String acceptMobile) {
        this.acceptMobile = acceptMobile;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setItemList(List<ProductBean.ProductData> itemList) {
        this.itemList = itemList;
    }

    public static class CommitOrderData {

        private String productId;
        private int quantity;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
