package com.sytebex.ycsf.model;

/** Name and number read from an ID-card image. */
public class IdCardBean {

    private String name;
    private String idNo;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
