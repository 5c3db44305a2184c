package com.sytebex.ycsf.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
