package com.sytebex.ycsf.model;

/** Id and merchant number of a saved agent. */
public class MerNew {

    private int id;
    private String merchantNo;

    public int getId() {
        return id;
    }

    public String getMerchantNo() {
        return merchantNo;
    }
}
