package com.belleria.faceu.sdk.common.model;

/**
 * One analysed preview frame: the scanner's message and its timings in milliseconds.
 */
public class FaceInfo {
    public String errorString = "";
    public float cameraTime;
    public float frameTime;
    public float useTime;
}
