package com.sytebex.ycsf.model;

/** A terminal model. */
public class TermMode {

    private int id;
    private String termModel;

    public int getId() {
        return id;
    }

    public String getTermModel() {
        return termModel;
    }
}
