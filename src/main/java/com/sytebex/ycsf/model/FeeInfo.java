/*
 * Holds fee settings for one agentNo under a parentNo: credit and debit rates with cap amounts,
 * qr, quickPay and withdrawDeposit rates, a single withdrawDeposit fee, and integer identifiers.
 * Every accessor stores and returns values unchanged, so agentNo and parentNo may be null. The
 * numeric fields default to 0 or 0.0.
 */
package com.sytebex.ycsf.model;

public class FeeInfo {

    private String agentNo;
    private int channelCode;
    /**
     * creditCapAmount is an int while debitCapAmount is a double, so the credit cap holds only
     * whole values. The same split holds between withdrawDepositSingleFee, an int, and the rate
     * fields, which are doubles.
     */
    private int creditCapAmount;
    private double creditRate;
    private double debitCapAmount;
    private double debitRate;
    /**
     * id, channelCode and terminalMerchantId are ints, so a missing value reads as 0, and 0 cannot
     * be told apart from an unset field.
     */
    private int id;
    private String parentNo;
    private double qrRate;
    private double quickPayRate;
    /**
     * supportDo is an int whose values are not interpreted in this class.
     */
    private int supportDo;
    private int terminalMerchantId;
    private double withdrawDepositRate;
    private int withdrawDepositSingleFee;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public int getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(int channelCode) {
        this.channelCode = channelCode;
    }

    public int getCreditCapAmount() {
        return creditCapAmount;
    }

    public void setCreditCapAmount(int creditCapAmount) {
        this.creditCapAmount = creditCapAmount;
    }

    public double getCreditRate() {
        return creditRate;
    }

    public void setCreditRate(double creditRate) {
        this.creditRate = creditRate;
    }

    public double getDebitCapAmount() {
        return debitCapAmount;
    }

    public void setDebitCapAmount(double debitCapAmount) {
        this.debitCapAmount = debitCapAmount;
    }

    public double getDebitRate() {
        return debitRate;
    }

    public void setDebitRate(double debitRate) {
        this.debitRate = debitRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public double getQrRate() {
        return qrRate;
    }

    public void setQrRate(double qrRate) {
        this.qrRate = qrRate;
    }

    public double getQuickPayRate() {
        return quickPayRate;
    }

    public void setQuickPayRate(double quickPayRate) {
        this.quickPayRate = quickPayRate;
    }

    public int getSupportDo() {
        return supportDo;
    }

    public void setSupportDo(int supportDo) {
        this.supportDo = supportDo;
    }


    public int getTerminalMerchantId() {
        return terminalMerchantId;
    }

    public void setTerminalMerchantId(int terminalMerchantId) {
        this.terminalMerchantId = terminalMerchantId;
    }

    public double getWithdrawDepositRate() {
        return withdrawDepositRate;
    }

    public void setWithdrawDepositRate(double withdrawDepositRate) {
        this.withdrawDepositRate = withdrawDepositRate;
    }

    public int getWithdrawDepositSingleFee() {
        return withdrawDepositSingleFee;
    }

    public void setWithdrawDepositSingleFee(int withdrawDepositSingleFee) {
        this.withdrawDepositSingleFee = withdrawDepositSingleFee;
    }
}
