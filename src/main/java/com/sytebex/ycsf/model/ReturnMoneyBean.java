package com.sytebex.ycsf.model;

import java.util.List;

/** One page of cashback records. */
public class ReturnMoneyBean {

    private int totalRecord;
    private List<ReturnMoneyData> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<ReturnMoneyData> getData() {
        return data;
    }

    public static class ReturnMoneyData {

        private String cashbackType;
        private String merchantName;
        private double activeAmount;
        private String termSn;
        private String createTime;

        public String getCashbackType() {
            return cashbackType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public double getActiveAmount() {
            return activeAmount;
        }

        public String getTermSn() {
            return termSn;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
