package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of the performance ranking; tranDate is set by the app, not sent. */
public class RankSplitBean {

    private List<RankSplitData> data;

    public List<RankSplitData> getData() {
        return data;
    }

    public static class RankSplitData implements Serializable {

        private String agentName;
        private String sumAmountMonth;
        private int activateTerminalNumMon;
        private String agentNo;
        private String tranDate;

        public String getAgentName() {
            return agentName;
        }

        public String getSumAmountMonth() {
            return sumAmountMonth;
        }

        public int getActivateTerminalNumMon() {
            return activateTerminalNumMon;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getTranDate() {
            return tranDate;
        }

        public void setTranDate(String tranDate) {
            this.tranDate = tranDate;
        }
    }
}
