package com.belleria.faceu.sdk.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the preview outside the round face frame of the liveness layout (260dp wide, 110dp from
 * the top).
 */
public class FaceOverlayView extends View {

    private static final int MASK_COLOR = 0x99000000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public FaceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(MASK_COLOR);
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 130 * density;
        mPath.reset();
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(getWidth() / 2f, 110 * density + radius, radius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }
}
