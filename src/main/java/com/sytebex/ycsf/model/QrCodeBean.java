package com.sytebex.ycsf.model;

import java.util.List;

/** Invitation link, invite code and poster images. */
public class QrCodeBean {

    private String linkUrl;
    private String inviteCode;
    private List<String> photoList;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public List<String> getPhotoList() {
        return photoList;
    }
}
