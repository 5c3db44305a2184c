package com.sytebex.ycsf.model;

import java.util.List;

/** One page of terminals with their activation deadlines. */
public class PosStaticsDetail {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String termSn;
        private String checkInTime;
        private String activeTime;
        private int remindDay;

        public String getTermSn() {
            return termSn;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public int getRemindDay() {
            return remindDay;
        }
    }
}
