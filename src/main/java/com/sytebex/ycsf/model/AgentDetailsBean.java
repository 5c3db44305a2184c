/*
 * Holds one page of agent rows along with the paging counters that describe it. currentPage,
 * pageSize, startRecord, totalPage and totalRecord are plain ints that default to 0, and no check
 * ties them together. The rows sit in data as AgentDetails objects. Each row keeps its strings
 * non-null through its getters and setters and stores its pos counts as ints.
 */
package com.sytebex.ycsf.model;

import java.util.ArrayList;
import java.util.List;

public class AgentDetailsBean {

    /**
     * The paging values are stored as given. Nothing here derives totalPage from totalRecord and
     * pageSize, so the code that sets them must keep them consistent.
     */
    private int currentPage;
    private int pageSize;
    private int startRecord;
    private int totalPage;
    private int totalRecord;
    private List<AgentDetails> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartRecord() {
        return startRecord;
    }

    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * When no list was set, each call returns a new empty ArrayList that is not stored in the
     * field, so items added to it are not kept. Use setData to attach a list that lasts.
     */
    public List<AgentDetails> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<AgentDetails> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * AgentDetailsBean, as in outer.new AgentDetails(). activePos, unActivePos and sumPos are
     * separate fields; sumPos is not computed from the other two.
     */
    public class AgentDetails {

        private int activePos;
        private String agentName;
        private String agentNo;
        private String avatar;
        private String companyName;
        private int sumPos;
        private int unActivePos;

        public int getActivePos() {
            return activePos;
        }

        public void setActivePos(int activePos) {
            this.activePos = activePos;
        }

        /**
         * Every string getter and setter in this class maps null to an empty string. A field is
         * null only before its setter first runs, and the getter hides even that case.
         */
        public String getAgentName() {
            return agentName == null ? "" : agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName == null ? "" : agentName;
        }

        public String getAgentNo() {
            return agentNo == null ? "" : agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo == null ? "" : agentNo;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar == null ? "" : avatar;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName == null ? "" : companyName;
        }

        public int getSumPos() {
            return sumPos;
        }

        public void setSumPos(int sumPos) {
            this.sumPos = sumPos;
        }

        public int getUnActivePos() {
            return unActivePos;
        }

        public void setUnActivePos(int unActivePos) {
            this.unActivePos = unActivePos;
        }
    }
}
