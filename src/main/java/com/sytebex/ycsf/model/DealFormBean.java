/*
 * Holds a set of totals for one agentNo: trading flow and profit amount pairs for pos and qr,
 * overall sums, cash back amounts and counts. Every numeric field except orderNum is a double, so
 * count-like values such as sumAgentNum and terminalNumber may carry fractions and need casting to
 * show as whole numbers. Only agentNo maps null to an empty string. The numbers default to 0.0, or
 * 0 for orderNum.
 */
package com.sytebex.ycsf.model;

public class DealFormBean {

    private String agentNo;

    /**
     * posTradingFlow and posProfitAmount form one pair, and qrTradingFlow and qrProfitAmount form
     * another. Nothing here adds them into sumTradingFlow or sumProfitAmount, which are stored
     * separately as received.
     */
    private double posTradingFlow;
    private double posProfitAmount;
    private double qrTradingFlow;
    private double qrProfitAmount;
    private double sumAgentNum;
    private double sumTradingFlow;
    private double sumCashBackAmount;
    /**
     * orderNum is the only int counter; the other count-like fields are doubles.
     */
    private int orderNum;
    private double terminalNumber;
    private double sumProfitAmount;
    /**
     * activeCashBackAmount and standardCashBackAmount are kept apart from sumCashBackAmount, and
     * no total is computed among the three.
     */
    private double activeCashBackAmount;
    private double standardCashBackAmount;
    private double sumMerchantNum;

    public String getAgentNo() {
        return agentNo == null ? "" : agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo == null ? "" : agentNo;
    }

    public double getPosTradingFlow() {
        return posTradingFlow;
    }

    public void setPosTradingFlow(double posTradingFlow) {
        this.posTradingFlow = posTradingFlow;
    }

    public double getPosProfitAmount() {
        return posProfitAmount;
    }

    public void setPosProfitAmount(double posProfitAmount) {
        this.posProfitAmount = posProfitAmount;
    }

    public double getQrTradingFlow() {
        return qrTradingFlow;
    }

    public void setQrTradingFlow(double qrTradingFlow) {
        this.qrTradingFlow = qrTradingFlow;
    }

    public double getQrProfitAmount() {
        return qrProfitAmount;
    }

    public void setQrProfitAmount(double qrProfitAmount) {
        this.qrProfitAmount = qrProfitAmount;
    }

    public double getSumAgentNum() {
        return sumAgentNum;
    }

    public void setSumAgentNum(double sumAgentNum) {
        this.sumAgentNum = sumAgentNum;
    }

    public double getSumTradingFlow() {
        return sumTradingFlow;
    }

    public void setSumTradingFlow(double sumTradingFlow) {
        this.sumTradingFlow = sumTradingFlow;
    }

    public double getSumCashBackAmount() {
        return sumCashBackAmount;
    }

    public void setSumCashBackAmount(double sumCashBackAmount) {
        this.sumCashBackAmount = sumCashBackAmount;
    }

    public double getSumMerchantNum() {
        return sumMerchantNum;
    }

    public void setSumMerchantNum(double sumMerchantNum) {
        this.sumMerchantNum = sumMerchantNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getSumProfitAmount() {
        return sumProfitAmount;
    }

    public void setSumProfitAmount(double sumProfitAmount) {
        this.sumProfitAmount = sumProfitAmount;
    }

    public double getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(double terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public double getActiveCashBackAmount() {
        return activeCashBackAmount;
    }

    public void setActiveCashBackAmount(double activeCashBackAmount) {
        this.activeCashBackAmount = activeCashBackAmount;
    }

    public double getStandardCashBackAmount() {
        return standardCashBackAmount;
    }

    public void setStandardCashBackAmount(double standardCashBackAmount) {
        this.standardCashBackAmount = standardCashBackAmount;
    }

}
