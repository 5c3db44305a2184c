/*
 * Groups amount, cardNo, merNo and payPassword as public strings set by the constructor. amount is
 * held as text, so no numeric check happens here.
 */
package com.sytebex.ycsf.model;

public class BalanceDepositParamBean {
    public String amount;
    public String cardNo;
    public String merNo;
    public String payPassword;

    public BalanceDepositParamBean(String amount, String cardNo, String merNo, String payPassword) {

        this.amount = amount;
        this.cardNo = cardNo;
        this.merNo = merNo;
        this.payPassword = payPassword;
    }
}
