/*
 * Holds two strings, aboutUs and kfTel. Both the getter and the setter turn null into an empty
 * string, so the getters never return null.
 */
package com.sytebex.ycsf.model;

public class AboutUsBean {

    private String aboutUs;

    private String kfTel;

    public String getAboutUs() {
        return aboutUs == null ? "" : aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs == null ? "" : aboutUs;
    }

    public String getKfTel() {
        return kfTel == null ? "" : kfTel;
    }

    public void setKfTel(String kfTel) {
        this.kfTel = kfTel == null ? "" : kfTel;
    }
}
