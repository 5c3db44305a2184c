package com.sytebex.ycsf.model;

/** One split (fenrun) record. */
public class SplitData {

    private String type;
    private String terminalMerchantName;
    private double profitAmount;
    private String sourceNo;
    private String createTime;
    private double transactionAmount;

    public String getType() {
        return type;
    }

    public String getTerminalMerchantName() {
        return terminalMerchantName;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }
}
