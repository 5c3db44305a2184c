/*
 * Holds a webStatus string and a list of MerCashBackBean rows. Each row pairs a string amount with
 * numeric bounds: actAmount with actAmountMin and actAmountMax, and cumulativeAmount with
 * cumulativeAmountMin and cumulativeAmountMax. Each row also carries pid and proName. Nothing here
 * keeps an amount inside its range or checks that min is below max.
 */
package com.sytebex.ycsf.model;

import java.util.List;

public class MerCashBack {

    private String webStatus;
    private List<MerCashBackBean> list;

    public String getWebStatus() {
        return webStatus;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    /**
     * Returns null if no list was set, unlike AgentDetailsBean.getData, so iterate only after a
     * null check.
     */
    public List<MerCashBackBean> getList() {
        return list;
    }

    public void setList(List<MerCashBackBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested class, so rows can be created without a MerCashBack instance.
     */
    public static class MerCashBackBean {

        /**
         * The amounts are strings while their bounds are doubles, so comparing them needs parsing.
         * For example, Double.parseDouble("50") is needed before checking 10 <= 50 <= 100. An
         * unset amount reads as "", and parsing "" throws NumberFormatException.
         */
        private String actAmount;
        private double actAmountMax;
        private double actAmountMin;
        private String cumulativeAmount;
        private double cumulativeAmountMax;
        private double cumulativeAmountMin;
        private String pid;
        private String proName;

        public double getActAmountMin() {
            return actAmountMin;
        }

        public void setActAmountMin(double actAmountMin) {
            this.actAmountMin = actAmountMin;
        }

        public String getCumulativeAmount() {
            return cumulativeAmount == null ? "" : cumulativeAmount;
        }

        public void setCumulativeAmount(String cumulativeAmount) {
            this.cumulativeAmount = cumulativeAmount == null ? "" : cumulativeAmount;
        }

        public double getCumulativeAmountMax() {
            return cumulativeAmountMax;
        }

        public void setCumulativeAmountMax(double cumulativeAmountMax) {
            this.cumulativeAmountMax = cumulativeAmountMax;
        }

        public double getCumulativeAmountMin() {
            return cumulativeAmountMin;
        }

        public void setCumulativeAmountMin(double cumulativeAmountMin) {
            this.cumulativeAmountMin = cumulativeAmountMin;
        }

        public String getActAmount() {
            return actAmount == null ? "" : actAmount;
        }

        public void setActAmount(String actAmount) {
            this.actAmount = actAmount == null ? "" : actAmount;
        }

        public double getActAmountMax() {
            return actAmountMax;
        }

        public void setActAmountMax(double actAmountMax) {
            this.actAmountMax = actAmountMax;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid == null ? "" : pid;
        }

        public String getProName() {
            return proName == null ? "" : proName;
        }

        public void setProName(String proName) {
            this.proName = proName == null ? "" : proName;
        }
    }
}
