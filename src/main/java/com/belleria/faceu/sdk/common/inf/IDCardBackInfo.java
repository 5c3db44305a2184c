package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back side of an ID card: issuing office, validity and the card image.
 */
public class IDCardBackInfo {
    private String issuedBy;
    private String validDate;
    private Bitmap cardImage;

    /**
     * Reads the "data" object of a recognize-back reply; both fields are required.
     */
    public static IDCardBackInfo fromJson(JSONObject data) throws JSONException {
        IDCardBackInfo info = new IDCardBackInfo();
        info.issuedBy = data.getString("issued_by");
        info.validDate = data.getString("valid_date");
        return info;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getValidDate() {
        return validDate;
    }

    public Bitmap getCardImage() {
        return cardImage;
    }

    public void setCardImage(Bitmap cardImage) {
        this.cardImage = cardImage;
    }
}
