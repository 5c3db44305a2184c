package com.sytebex.ycsf.model;

/** An agent's base information. */
public class BaseInfo {

    private String merName;
    private String mobileNo;
    private String bankMobile;
    private String idCardNo;
    private String bankNo;
    private String merShortName;
    private String businessLicenseNo;
    private String businessRegisteredAddress;
    private String idCardFront;
    private String idCardBack;
    private String registeredAddress;
    private String webStatus;

    public String getMerName() {
        return merName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getMerShortName() {
        return merShortName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public String getBusinessRegisteredAddress() {
        return businessRegisteredAddress;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getWebStatus() {
        return webStatus;
    }
}
