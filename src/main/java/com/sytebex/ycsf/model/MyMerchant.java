package com.sytebex.ycsf.model;

import java.util.List;

/** One page of my merchants. */
public class MyMerchant {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String merchantName;
        private String termSn;
        private String termName;
        private String lastUpdateTime;
        private String tradeAmount;
        private String activityStatus;
        private int terminalType;

        public String getMerchantName() {
            return merchantName;
        }

        public String getTermSn() {
            return termSn;
        }

        public String getTermName() {
            return termName;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public int getTerminalType() {
            return terminalType;
        }
    }
}
