/*
 * Holds one row of counts for a manuName and termModel pair. The two string fields store and
 * return an empty string in place of null.
 */
package com.sytebex.ycsf.model;

public class AgentJjStatistisBean {

    /**
     * activePos, unActivePos and sumPos are independent ints that read as 0 when absent. sumPos is
     * stored as received and is not derived here from the other two.
     */
    private int activePos;
    private String manuName;
    private int sumPos;
    private String termModel;
    private int unActivePos;

    public int getActivePos() {
        return activePos;
    }

    public void setActivePos(int activePos) {
        this.activePos = activePos;
    }

    public String getManuName() {
        return manuName == null ? "" : manuName;
    }

    public void setManuName(String manuName) {
        this.manuName = manuName == null ? "" : manuName;
    }

    public int getSumPos() {
        return sumPos;
    }

    public void setSumPos(int sumPos) {
        this.sumPos = sumPos;
    }

    public String getTermModel() {
        return termModel == null ? "" : termModel;
    }

    public void setTermModel(String termModel) {
        this.termModel = termModel == null ? "" : termModel;
    }

    public int getUnActivePos() {
        return unActivePos;
    }

    public void setUnActivePos(int unActivePos) {
        this.unActivePos = unActivePos;
    }
}
