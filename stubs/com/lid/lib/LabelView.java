// Stand-in for the LabelView library: a diagonal ribbon label laid across a corner of a target view.
package com.lid.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LabelView extends TextView {
    private Gravity labelGravity = Gravity.RIGHT_TOP;
    private int distancePx;

    public enum Gravity {
        LEFT_TOP(-45), RIGHT_TOP(45);

        private final int degrees;

        Gravity(int degrees) {
            this.degrees = degrees;
        }
    }

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
        setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    /**
     * Puts this label on the target's corner, distance dp from it. The target is wrapped in a
     * FrameLayout (taking its place and layout params) unless its parent already is one.
     */
    public void setTargetView(android.view.View target, int distance, Gravity gravity) {
        labelGravity = gravity;
        distancePx = (int) (distance * getResources().getDisplayMetrics().density);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        ViewGroup targetParent = (ViewGroup) target.getParent();
        if (targetParent == null) {
            return;
        }
        FrameLayout frame;
        if (targetParent instanceof FrameLayout) {
            frame = (FrameLayout) targetParent;
        } else {
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            targetParent.removeView(target);
            frame = new FrameLayout(getContext());
            targetParent.addView(frame, index, lp);
            frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int layoutGravity = android.view.Gravity.TOP
                | (gravity == Gravity.LEFT_TOP ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT);
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, layoutGravity));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ribbon's middle line runs across the corner, distance + h/2 away from it.
        float c = (float) (Math.sqrt(2) * (distancePx + h / 2f));
        float dx = w / 2f - c / 2f;
        setPivotX(w / 2f);
        setPivotY(h / 2f);
        setRotation(labelGravity.degrees);
        setTranslationX(labelGravity == Gravity.LEFT_TOP ? -dx : dx);
        setTranslationY(c / 2f - h / 2f);
    }
}
