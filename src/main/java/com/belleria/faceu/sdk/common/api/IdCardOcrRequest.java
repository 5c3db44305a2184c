package com.belleria.faceu.sdk.common.api;

import android.graphics.Bitmap;

/**
 * One ID-card step sent by FaceidAsyncTask. commands names the step, e.g. "ocr,ocr_detect_front".
 */
public class IdCardOcrRequest {
    public static final String DETECT_FRONT = "ocr,ocr_detect_front";
    public static final String RECOGNIZE_FRONT = "ocr,ocr_recognize_front";
    public static final String DETECT_BACK = "ocr,ocr_detect_back";
    public static final String RECOGNIZE_BACK = "ocr,ocr_recognize_back";

    String orderId;
    String commands;
    boolean isLastStep;
    boolean isFront;
    Bitmap frontImage;
    Bitmap faceImage;
    Bitmap backImage;

    /**
     * The step a command string names: 1 detect front, 2 recognize front, 3 detect back,
     * 4 recognize back, 0 for none of these.
     */
    public static int parseCommands(String commands) {
        int step = 0;
        if (commands == null) return step;
        for (String token : commands.split(",")) {
            switch (token.trim()) {
                case "ocr_detect_front":
                    step = 1;
                    break;
                case "ocr_recognize_front":
                    step = 2;
                    break;
                case "ocr_detect_back":
                    step = 3;
                    break;
                case "ocr_recognize_back":
                    step = 4;
                    break;
                default:
                    break;
            }
        }
        return step;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommands(String commands) {
        this.commands = commands;
    }

    public void setLastStep(boolean lastStep) {
        isLastStep = lastStep;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    public void setFrontImage(Bitmap frontImage) {
        this.frontImage = frontImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public void setBackImage(Bitmap backImage) {
        this.backImage = backImage;
    }

    @Override
    public String toString() {
        return "IdCardOcrRequest{orderId=" + orderId + ", commands=" + commands + ", isLastStep=" + isLastStep
                + ", isFront=" + isFront + "}";
    }
}
