package com.sytebex.ycsf.model;

/**
 * Request body that sets the avatar URL of the account with this phone.
 */
public class UpLoadAvatar {

    public String image;
    public String phone;

    public UpLoadAvatar(String image, String phone) {
        this.image = image;
        this.phone = phone;
    }
}
