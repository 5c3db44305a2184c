package com.sytebex.ycsf.model;

import java.util.List;

/** One page of cooperating agents. */
public class AgencyBean {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String name;
        private String mobileNo;
        private String direct;
        private String status;
        private String auTime;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getDirect() {
            return direct;
        }

        public String getStatus() {
            return status;
        }

        public String getAuTime() {
            return auTime;
        }
    }
}
