package com.sytebex.ycsf.model;

/** A terminal model of an agent with its activation reward. */
public class ProductAgencyBean {

    private String id;
    private String termModel;
    private String activeAmount;

    public String getId() {
        return id;
    }

    public String getTermModel() {
        return termModel;
    }

    public String getActiveAmount() {
        return activeAmount;
    }
}
