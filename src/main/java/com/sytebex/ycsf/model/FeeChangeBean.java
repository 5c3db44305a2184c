package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of fee-change notices; termsn "0" is the agent's own rate. */
public class FeeChangeBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String termsn;
        private int auditStatus;
        private String createTime;
        private double creditCardFee;
        private double cashCardFee;
        private String cashCardFeeCap;
        private double cloudFlushPayFee;
        private double qrFee;

        public String getTermsn() {
            return termsn;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getCreditCardFee() {
            return creditCardFee;
        }

        public double getCashCardFee() {
            return cashCardFee;
        }

        public String getCashCardFeeCap() {
            return cashCardFeeCap;
        }

        public double getCloudFlushPayFee() {
            return cloudFlushPayFee;
        }

        public double getQrFee() {
            return qrFee;
        }
    }
}
