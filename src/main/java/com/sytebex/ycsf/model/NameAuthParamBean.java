package com.sytebex.ycsf.model;

/**
 * Request body of the real-name authentication; the caller fills the fields one by one.
 */
public class NameAuthParamBean {

    public String idCardFront;
    public String idCardBack;
    public String idCardNo;
    public String merchantNo;
    public String realName;
}
