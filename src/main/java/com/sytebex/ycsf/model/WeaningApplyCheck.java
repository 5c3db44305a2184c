package com.sytebex.ycsf.model;

import java.util.List;

/** One page of machine-withdrawal requests. */
public class WeaningApplyCheck {

    private List<WeaningApplyCheckData> data;

    public List<WeaningApplyCheckData> getData() {
        return data;
    }

    public static class WeaningApplyCheckData {

        private String id;
        private String termSn;
        private String termModel;
        private String createTime;
        private String terminalStatus;

        public String getId() {
            return id;
        }

        public String getTermSn() {
            return termSn;
        }

        public String getTermModel() {
            return termModel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTerminalStatus() {
            return terminalStatus;
        }
    }
}
