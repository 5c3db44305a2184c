package com.sytebex.ycsf.model;

/** The bound settlement card. */
public class AccountInfo {

    private String id;
    private String logo;
    private String bankName;
    private String bankAcctNo;
    private String bankAcctBindMobile;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public String getBankAcctBindMobile() {
        return bankAcctBindMobile;
    }
}
