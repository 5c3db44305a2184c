package com.sytebex.ycsf.model;

/**
 * Request body of a registration: password, phone, invite code, SMS code and captcha.
 */
public class RegisterParamBean {

    public String psw;
    public String tel;
    public String inviteCode;
    public String code;
    public String imageCode;

    public RegisterParamBean(String psw, String tel, String inviteCode, String code, String imageCode) {
        this.psw = psw;
        this.tel = tel;
        this.inviteCode = inviteCode;
        this.code = code;
        this.imageCode = imageCode;
    }
}
