package com.sytebex.ycsf.model;

/** Real-name and bank-card status of the logged-in agent. */
public class AuthStatusBean {

    private String nameStatus;
    private String cardStatus;
    private String name;
    private String idNo;
    private String cardNo;

    public String getNameStatus() {
        return nameStatus;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getCardNo() {
        return cardNo;
    }
}
