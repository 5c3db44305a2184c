// Stand-in for the camera preview: there is no camera here, so it shows an empty surface.
package com.belleria.faceu.sdk.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Camera preview surface. Sizes itself to the portrait camera frame: fit type 0 fills the
 * parent and crops the frame, fit type 1 shows the whole frame inside the parent.
 */
public class Preview extends SurfaceView {

    public static final int FIT_CROP = 0;
    public static final int FIT_INSIDE = 1;
    /** Portrait frame size delivered by the face scanner. */
    public static final int FRAME_WIDTH = 480;
    public static final int FRAME_HEIGHT = 640;

    private int mFitType = FIT_CROP;

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    public void setFitType(int fitType) {
        if (mFitType != fitType) {
            mFitType = fitType;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float scaleX = width / (float) FRAME_WIDTH;
        float scaleY = height / (float) FRAME_HEIGHT;
        float scale = mFitType == FIT_INSIDE ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        setMeasuredDimension(Math.round(FRAME_WIDTH * scale), Math.round(FRAME_HEIGHT * scale));
    }
}
