package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of orders; status 1 unsent, 2 sent, 3 cancelled. */
public class OrderBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int orderId;
        private String orderNo;
        private String createTime;
        private int quantity;
        private double amount;
        private int status;
        private List<ItemListBean> itemList;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean implements Serializable {

            private String logo;
            private String proName;
            private double price;
            private int quantity;

            public String getLogo() {
                return logo;
            }

            public String getProName() {
                return proName;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
