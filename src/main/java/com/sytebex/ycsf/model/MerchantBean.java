package com.sytebex.ycsf.model;

import java.util.List;

/** One page of valid merchants. */
public class MerchantBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String merchantName;
        private String direct;
        private String termSn;
        private String status;
        private String createTime;

        public String getMerchantName() {
            return merchantName;
        }

        public String getDirect() {
            return direct;
        }

        public String getTermSn() {
            return termSn;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
