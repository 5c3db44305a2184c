package com.sytebex.ycsf.model;

/** This month's split amount. */
public class SplitAmount {

    private String sumAmountMonth;

    public String getSumAmountMonth() {
        return sumAmountMonth;
    }
}
