package com.sytebex.ycsf.model;

/** Latest app version and its download URL. */
public class NewVersion {

    private String version;
    private String updateUrl;

    public String getVersion() {
        return version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
