package com.sytebex.ycsf.model;

/** Merchant number of a new account. */
public class RegisterBean {

    private String merNo;

    public String getMerNo() {
        return merNo;
    }
}
