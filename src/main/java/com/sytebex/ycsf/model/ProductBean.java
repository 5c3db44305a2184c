package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of products; count is the quantity chosen in the mall. */
public class ProductBean {

    private int totalRecord;
    private List<ProductData> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<ProductData> getData() {
        return data;
    }

    public static class ProductData implements Serializable {

        private int id;
        private String logo;
        private String name;
        private String reaReturnDesc;
        private String actReturnDesc;
        private double price;
        private int count;
        private int productId;
        private int quantity;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getReaReturnDesc() {
            return reaReturnDesc;
        }

        public String getActReturnDesc() {
            return actReturnDesc;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
