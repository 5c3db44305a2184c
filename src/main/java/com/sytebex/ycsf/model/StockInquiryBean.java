package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of stock; productStatus 1 on sale, 0 off sale. */
public class StockInquiryBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String repId;
        private String name;
        private int repertory;
        private String logo;
        private int productStatus;

        public String getId() {
            return id;
        }

        public String getRepId() {
            return repId;
        }

        public String getName() {
            return name;
        }

        public int getRepertory() {
            return repertory;
        }

        public String getLogo() {
            return logo;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }
    }
}
