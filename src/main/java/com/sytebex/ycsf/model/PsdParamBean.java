package com.sytebex.ycsf.model;

/**
 * Request body of a login-password reset: new password, phone and SMS code.
 */
public class PsdParamBean {

    public String psd;
    public String tel;
    public String code;

    public PsdParamBean(String psd, String tel, String code) {
        this.psd = psd;
        this.tel = tel;
        this.code = code;
    }
}
