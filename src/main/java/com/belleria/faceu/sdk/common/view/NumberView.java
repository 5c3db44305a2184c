package com.belleria.faceu.sdk.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step progress of the liveness actions: one numbered circle per action, steps before the
 * index filled, the step at the index outlined.
 */
public class NumberView extends View {

    private static final int COLOR_DONE = 0xFF1E88E5;
    private static final int COLOR_TODO = 0xFF9E9E9E;
    private static final int COLOR_TEXT = 0xFFFFFFFF;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLength;
    private int mIndex;

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLength(int length) {
        mLength = Math.max(0, length);
        invalidate();
    }

    /** Number of finished steps; equal to the length when all are done. */
    public void setIndex(int index) {
        mIndex = Math.max(0, Math.min(index, mLength));
        invalidate();
    }

    public int getLength() {
        return mLength;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLength == 0) return;
        float radius = getHeight() / 2f - 2;
        float gap = radius * 3;
        float startX = getWidth() / 2f - gap * (mLength - 1) / 2f;
        float cy = getHeight() / 2f;
        mTextPaint.setTextSize(radius);
        for (int i = 0; i < mLength; i++) {
            float cx = startX + gap * i;
            mCirclePaint.setColor(i <= mIndex ? COLOR_DONE : COLOR_TODO);
            mCirclePaint.setStyle(i == mIndex ? Paint.Style.STROKE : Paint.Style.FILL);
            mCirclePaint.setStrokeWidth(3);
            canvas.drawCircle(cx, cy, radius, mCirclePaint);
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3, mTextPaint);
        }
    }
}
