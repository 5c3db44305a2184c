package com.belleria.faceu.sdk.common.api;

import android.graphics.Bitmap;

/**
 * One liveness (and optionally face compare) request sent by FaceidAsyncTask.
 */
public class LivenessRequest {
    String orderId;
    String commands;
    boolean isLastStep;
    Bitmap livenessImage;
    Bitmap[] actionImage;
    Bitmap faceImage;
    int faceImageType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommands(String commands) {
        this.commands = commands;
    }

    public void setLastStep(boolean lastStep) {
        isLastStep = lastStep;
    }

    public void setLivenessImage(Bitmap livenessImage) {
        this.livenessImage = livenessImage;
    }

    public Bitmap getLivenessImage() {
        return livenessImage;
    }

    public void setActionImage(Bitmap[] actionImage) {
        this.actionImage = actionImage;
    }

    /**
     * Outside image to compare the face with, and its type.
     */
    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public void setFaceImageType(int faceImageType) {
        this.faceImageType = faceImageType;
    }

    @Override
    public String toString() {
        return "LivenessRequest{orderId=" + orderId + ", commands=" + commands + ", isLastStep=" + isLastStep
                + ", faceImageType=" + faceImageType + "}";
    }
}
