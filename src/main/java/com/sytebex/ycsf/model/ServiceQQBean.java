package com.sytebex.ycsf.model;

/** Customer-service QQ number. */
public class ServiceQQBean {

    private String kfQq;

    public String getKfQq() {
        return kfQq;
    }
}
