package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Front side of an ID card: the text the server read and the images the scanner took.
 */
public class IDCardFrontInfo {
    private String name;
    private String gender;
    private String race;
    private String birth;
    private String address;
    private String idNo;
    private Bitmap cardImage;
    private Bitmap faceImage;

    /**
     * Reads the "data" object of a recognize-front reply; name and id_no are required.
     */
    public static IDCardFrontInfo fromJson(JSONObject data) throws JSONException {
        IDCardFrontInfo info = new IDCardFrontInfo();
        info.name = data.getString("name");
        info.idNo = data.getString("id_no");
        info.gender = data.optString("gender");
        info.race = data.optString("race");
        info.birth = data.optString("birth");
        info.address = data.optString("address");
        return info;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getRace() {
        return race;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNo() {
        return idNo;
    }

    public Bitmap getCardImage() {
        return cardImage;
    }

    public void setCardImage(Bitmap cardImage) {
        this.cardImage = cardImage;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }
}
