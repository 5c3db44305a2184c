package com.sytebex.ycsf.model;

import java.util.List;

/** One page of agents with their activated and not activated terminals. */
public class PosStatics {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String agentName;
        private String mobileNo;
        private int activateNum;
        private int unActivateNum;
        private String agentNo;

        public String getAvatar() {
            return avatar;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public int getActivateNum() {
            return activateNum;
        }

        public int getUnActivateNum() {
            return unActivateNum;
        }

        public String getAgentNo() {
            return agentNo;
        }
    }
}
