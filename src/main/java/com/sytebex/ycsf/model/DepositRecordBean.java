package com.sytebex.ycsf.model;

import java.util.List;

/** One page of withdrawal records. */
public class DepositRecordBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String logo;
        private String bankName;
        private String bankNoHidden;
        private String typeName;
        private String createTime;
        private double amount;

        public String getLogo() {
            return logo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNoHidden() {
            return bankNoHidden;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
