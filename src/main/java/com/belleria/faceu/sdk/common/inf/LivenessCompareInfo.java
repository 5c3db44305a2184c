package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

/**
 * Result of a liveness check: the liveness score, the compare similarity ("" when no compare
 * ran) and the frame that was checked. Empty when the check did not finish.
 */
public class LivenessCompareInfo {
    private String livenessScore = "";
    private String similarity = "";
    private Bitmap livenessImage;

    public String getLivenessScore() {
        return livenessScore;
    }

    public void setLivenessScore(String livenessScore) {
        this.livenessScore = livenessScore;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public Bitmap getLivenessImage() {
        return livenessImage;
    }

    public void setLivenessImage(Bitmap livenessImage) {
        this.livenessImage = livenessImage;
    }
}
