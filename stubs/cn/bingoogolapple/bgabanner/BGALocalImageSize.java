// Stand-in for the BGABanner library: the size bounds local banner images are decoded within.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * Decodes a drawable resource sampled down to about the screen size, kept between the min and
     * max bounds. Returns null when the resource is not a bitmap.
     */
    Bitmap decode(Context context, int resId) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) Math.min(maxWidth, Math.max(minWidth, dm.widthPixels));
        int height = (int) Math.min(maxHeight, Math.max(minHeight, dm.heightPixels));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
