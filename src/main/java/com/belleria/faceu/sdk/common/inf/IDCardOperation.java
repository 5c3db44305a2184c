package com.belleria.faceu.sdk.common.inf;

/**
 * Which card steps to run, as bits: 1 detect front, 2 recognize front, 16 detect back,
 * 32 recognize back (3 = front, 48 = back, 51 = both sides).
 */
public class IDCardOperation {
    public static final int DETECT_FRONT = 1;
    public static final int RECOGNIZE_FRONT = 2;
    public static final int DETECT_BACK = 16;
    public static final int RECOGNIZE_BACK = 32;

    private int mode = DETECT_FRONT | RECOGNIZE_FRONT | DETECT_BACK | RECOGNIZE_BACK;
    // show the recognized text on the scan screen
    private boolean displayText;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isDisplayText() {
        return displayText;
    }

    public void setDisplayText(boolean displayText) {
        this.displayText = displayText;
    }
}
