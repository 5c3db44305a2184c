package com.sytebex.ycsf.model;

import java.io.Serializable;
import java.util.List;

/** One page of agents; a DataBean travels between the agent screens as an extra. */
public class AgentManager {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String merchantNo;
        private String merShortName;
        private String merName;
        private String avatar;
        private String immediate;
        private String mobileNo;
        private String createTime;
        private String info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getMerShortName() {
            return merShortName;
        }

        public String getMerName() {
            return merName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImmediate() {
            return immediate;
        }

        public void setImmediate(String immediate) {
            this.immediate = immediate;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
