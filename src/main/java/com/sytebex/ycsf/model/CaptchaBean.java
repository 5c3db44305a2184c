package com.sytebex.ycsf.model;

/** SMS switch (hide) and Base64 captcha image (img). */
public class CaptchaBean {

    private String hide;
    private String img;

    public String getHide() {
        return hide;
    }

    public String getImg() {
        return img;
    }
}
