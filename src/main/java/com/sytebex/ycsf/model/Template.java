package com.sytebex.ycsf.model;

import java.io.Serializable;

/** A rate template. */
public class Template implements Serializable {

    private int id;
    private String name;
    private double creditRate;
    private double debitRate;
    private double debitCapAmount;
    private double quickPayRate;
    private double qrRate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getCreditRate() {
        return creditRate;
    }

    public double getDebitRate() {
        return debitRate;
    }

    public double getDebitCapAmount() {
        return debitCapAmount;
    }

    public double getQuickPayRate() {
        return quickPayRate;
    }

    public double getQrRate() {
        return qrRate;
    }
}
