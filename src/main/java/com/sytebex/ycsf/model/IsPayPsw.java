/*
 * Wraps one string, data, which the getter and setter keep non-null by mapping null to an empty
 * string.
 */
package com.sytebex.ycsf.model;

public class IsPayPsw {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }
}
