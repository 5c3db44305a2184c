/*
 * All seven fields are private and set only by the constructor, which stores each argument as
 * given, null included. The class declares no getters or setters.
 */
package com.sytebex.ycsf.model;

import java.util.List;

public class AllotBean {
    private String agenName;

    private String agenNo;

    private String imageUrl;

    private String mobileNo;

    private String parentNo;

    private String termName;

    /**
     * The termSn list is kept by reference, so later changes to the caller's list show up in this
     * object.
     */
    private List<String> termSn;

    public AllotBean(String agenName, String agenNo, String imageUrl, String mobileNo, String parentNo, String termName, List<String> termSn) {
        this.agenName = agenName;
        this.agenNo = agenNo;
        this.imageUrl = imageUrl;
        this.mobileNo = mobileNo;
        this.parentNo = parentNo;
        this.termName = termName;
        this.termSn = termSn;
    }
}
