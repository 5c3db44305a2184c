package com.sytebex.ycsf.model;

/** Withdrawal data: minimum, bank card, and arrival amount. */
public class DepositBean {

    private String minValue;
    private String logo;
    private String bankName;
    private String bankAcctNoHidden;
    private String bankAcctNo;
    private String arrivalAmount;

    public String getMinValue() {
        return minValue;
    }

    public String getLogo() {
        return logo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAcctNoHidden() {
        return bankAcctNoHidden;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }
}
