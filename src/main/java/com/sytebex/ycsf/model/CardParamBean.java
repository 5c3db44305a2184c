/*
 * Bundles eight public string fields, all filled in order by the one constructor. The fields are
 * public and non-final, so callers can change any of them after construction. No null handling is
 * applied.
 */
package com.sytebex.ycsf.model;

public class CardParamBean {

    public String bankAcctBindMobile;
    public String bankAcctNo;
    public String bankName;
    public  String idCardNo;
    public String logo;
    public String merchantNo;
    public String name;
    public String id;

    public CardParamBean(String bankAcctBindMobile, String bankAcctNo, String bankName, String idCardNo, String logo, String merchantNo, String name, String id) {

        this.bankAcctBindMobile = bankAcctBindMobile;
        this.bankAcctNo = bankAcctNo;
        this.bankName = bankName;
        this.idCardNo = idCardNo;
        this.logo = logo;
        this.merchantNo = merchantNo;
        this.name = name;
        this.id = id;
    }
}
