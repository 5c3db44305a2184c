package com.sytebex.ycsf.model;

/** Current fees of an agent or a terminal. */
public class SnBean {

    private String creditCardFee;
    private String cashCardFee;
    private double cashCardFeeCap;
    private String cloudFlashPayFee;
    private String qrFee;

    public String getCreditCardFee() {
        return creditCardFee;
    }

    public String getCashCardFee() {
        return cashCardFee;
    }

    public double getCashCardFeeCap() {
        return cashCardFeeCap;
    }

    public String getCloudFlashPayFee() {
        return cloudFlashPayFee;
    }

    public String getQrFee() {
        return qrFee;
    }
}
