package com.belleria.faceu.sdk.common;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The images of one order id, handed between the SDK screens (bitmaps are too large for extras).
 */
public class BitmapInstance {
    private static final Map<String, BitmapInstance> INSTANCES = new HashMap<>();

    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private Bitmap faceBitmap;
    private Bitmap outFaceBitmap;
    private Bitmap livenessBitmap;
    private Bitmap[] actionsBitmap;

    public static synchronized BitmapInstance getInstance(String zqOrderId) {
        BitmapInstance instance = INSTANCES.get(zqOrderId);
        if (instance == null) {
            instance = new BitmapInstance();
            INSTANCES.put(zqOrderId, instance);
        }
        return instance;
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    public void setFrontBitmap(Bitmap frontBitmap) {
        this.frontBitmap = frontBitmap;
    }

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public void setBackBitmap(Bitmap backBitmap) {
        this.backBitmap = backBitmap;
    }

    /**
     * Portrait cut from the card's front side.
     */
    public Bitmap getFaceBitmap() {
        return faceBitmap;
    }

    public void setFaceBitmap(Bitmap faceBitmap) {
        this.faceBitmap = faceBitmap;
    }

    /**
     * Face image the client gave for comparison.
     */
    public Bitmap getOutFaceBitmap() {
        return outFaceBitmap;
    }

    public void setOutFaceBitmap(Bitmap outFaceBitmap) {
        this.outFaceBitmap = outFaceBitmap;
    }

    public Bitmap getLivenessBitmap() {
        return livenessBitmap;
    }

    public void setLivenessBitmap(Bitmap livenessBitmap) {
        this.livenessBitmap = livenessBitmap;
    }

    public Bitmap[] getActionsBitmap() {
        return actionsBitmap;
    }

    public void setActionsBitmap(Bitmap[] actionsBitmap) {
        this.actionsBitmap = actionsBitmap;
    }
}
