/*
 * Holds summary values: agentNum, merNum and repertory as strings; allBalance, dayMoney and
 * monthMoney as doubles; two status strings; plus avatar and name. Every accessor stores and
 * returns values unchanged, so the strings may be null and the doubles default to 0.0.
 */
package com.sytebex.ycsf.model;

public class MineInfoBean {

    private String agentNum;
    /**
     * Money values are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Round or
     * format before display.
     */
    private double allBalance;
    private double dayMoney;
    private String merNum;
    private double monthMoney;
    private String repertory;
    /**
     * rmStatus and settleStatus are free-form strings, and their allowed values are not checked
     * here.
     */
    private String rmStatus;
    private String settleStatus;

    private String avatar;
    private String name;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public double getAllBalance() {
        return allBalance;
    }

    public void setAllBalance(double allBalance) {
        this.allBalance = allBalance;
    }

    public double getDayMoney() {
        return dayMoney;
    }

    public void setDayMoney(double dayMoney) {
        this.dayMoney = dayMoney;
    }

    public String getMerNum() {
        return merNum;
    }

    public void setMerNum(String merNum) {
        this.merNum = merNum;
    }

    public double getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(double monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public String getRmStatus() {
        return rmStatus;
    }

    public void setRmStatus(String rmStatus) {
        this.rmStatus = rmStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
