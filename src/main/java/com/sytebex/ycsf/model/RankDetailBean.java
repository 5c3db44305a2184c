package com.sytebex.ycsf.model;

/** Performance figures of one agent. */
public class RankDetailBean {

    private int terminalNum;
    private double sumAmount;
    private double sumAmountMonth;
    private double posAmountMonth;
    private double qrAmountMonth;
    private int activateTerminalNumMon;
    private int unactivatedTerminalNumMon;

    public int getTerminalNum() {
        return terminalNum;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public double getSumAmountMonth() {
        return sumAmountMonth;
    }

    public double getPosAmountMonth() {
        return posAmountMonth;
    }

    public double getQrAmountMonth() {
        return qrAmountMonth;
    }

    public int getActivateTerminalNumMon() {
        return activateTerminalNumMon;
    }

    public int getUnactivatedTerminalNumMon() {
        return unactivatedTerminalNumMon;
    }
}
