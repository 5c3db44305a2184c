package com.sytebex.ycsf.model;

/** Today's split and cashback amounts. */
public class TodayDataBean {

    private double profitAmount;
    private double cashBackAmount;

    public double getProfitAmount() {
        return profitAmount;
    }

    public double getCashBackAmount() {
        return cashBackAmount;
    }
}
