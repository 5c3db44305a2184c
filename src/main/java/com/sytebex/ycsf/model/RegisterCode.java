package com.sytebex.ycsf.model;

/** URL of the merchant-registration QR code. */
public class RegisterCode {

    private String qrcodeUrl;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
}
