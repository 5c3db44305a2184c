package com.sytebex.ycsf.model;

import java.util.List;

/** One page of allot records. */
public class AllotDetail {

    private int totalRecord;
    private List<DataBean> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String termName;
        private int count;
        private String agenName;
        private String createTime;

        public String getTermName() {
            return termName;
        }

        public int getCount() {
            return count;
        }

        public String getAgenName() {
            return agenName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
