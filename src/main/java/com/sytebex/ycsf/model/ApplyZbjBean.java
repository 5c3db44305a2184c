/*
 * Holds manufactureName, merNo, termModel and a list of termSns with plain accessors. Unlike most
 * beans in this package, its accessors pass null through unchanged.
 */
package com.sytebex.ycsf.model;

import java.util.List;

public class ApplyZbjBean {

    private String manufactureName;
    private String merNo;
    private String termModel;
    private List<String> termSns;

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public String getTermModel() {
        return termModel;
    }

    public void setTermModel(String termModel) {
        this.termModel = termModel;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers need a null check before
     * iterating.
     */
    public List<String> getTermSns() {
        return termSns;
    }

    public void setTermSns(List<String> termSns) {
        this.termSns = termSns;
    }
}
