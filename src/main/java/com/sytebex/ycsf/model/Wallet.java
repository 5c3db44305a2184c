package com.sytebex.ycsf.model;

/** One wallet; type PROFIT, BACK_CASH or another bonus wallet. */
public class Wallet {

    private String type;
    private String name;
    private double balance;
    private String time;
    private String amount;
    private String fee;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getBalance() {
        return balance;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }
}
