package com.sytebex.ycsf.model;

/** Bank of a card number. */
public class CardInfoBean {

    private String bankName;
    private String logo;

    public String getBankName() {
        return bankName;
    }

    public String getLogo() {
        return logo;
    }
}
