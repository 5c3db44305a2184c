package com.sytebex.ycsf.model;

import java.util.List;

/** One page of bonus (fenhong) records. */
public class BoundAccount {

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
        private double bonusAmount;
        private String orderNo;
        private String createTime;
        private double amount;

        public String getMerchantName() {
            return merchantName;
        }

        public double getBonusAmount() {
            return bonusAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
