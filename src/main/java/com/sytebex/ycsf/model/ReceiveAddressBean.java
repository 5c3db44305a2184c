package com.sytebex.ycsf.model;

/** Last receiving address; region is "province-city-district". */
public class ReceiveAddressBean {

    private String acceptName;
    private String mobile;
    private String region;
    private String address;

    public String getAcceptName() {
        return acceptName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }
}
