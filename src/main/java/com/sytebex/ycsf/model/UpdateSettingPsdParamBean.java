package com.sytebex.ycsf.model;

/**
 * Request body that sets the payment password, checked with the SMS code.
 */
public class UpdateSettingPsdParamBean {

    public String merchantNo;
    public String tel;
    public String passWord;
    public String code;

    public UpdateSettingPsdParamBean(String merchantNo, String tel, String passWord, String code) {
        this.merchantNo = merchantNo;
        this.tel = tel;
        this.passWord = passWord;
        this.code = code;
    }
}
