// Stand-in for the ID-card recogniser and its camera, which can't run here: instead of finding a
// card in a camera frame it hands over a placeholder card image drawn from a seed (the order id).
package com.belleria.faceu.sdk.common.scanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class CardScanner {
    // ID-1 card proportions, 85.6 x 54 mm
    private static final int WIDTH = 428;
    private static final int HEIGHT = 270;
    private static final Rect FACE_RECT = new Rect(290, 40, 400, 180);

    private final int seed;

    public CardScanner(String seed) {
        this.seed = seed == null ? 0 : seed.hashCode();
    }

    /**
     * The card side the scanner "found": a placeholder that differs per seed and per side.
     */
    public Bitmap capture(boolean front) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(front ? Color.rgb(236, 240, 246) : Color.rgb(228, 238, 232));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int bits = seed ^ (front ? 0x5bd1e995 : 0x1b873593);
        // text lines: one grey bar per seed nibble
        for (int i = 0; i < 6; i++) {
            int len = 60 + ((bits >>> (i * 4)) & 0xF) * 10;
            paint.setColor(Color.rgb(90, 90, 90));
            canvas.drawRect(24, 40 + i * 32, 24 + len, 52 + i * 32, paint);
        }
        if (front) {
            paint.setColor(Color.rgb(200, 205, 215));
            canvas.drawRect(FACE_RECT, paint);
            paint.setColor(Color.rgb(150, 120, 100));
            canvas.drawCircle(FACE_RECT.centerX(), FACE_RECT.top + 50, 30, paint);
        } else {
            paint.setColor(Color.rgb(200, 40, 40));
            canvas.drawCircle(70, 70, 40, paint);
        }
        return bitmap;
    }

    /**
     * The portrait area of a front side.
     */
    public Bitmap cropFace(Bitmap frontCard) {
        return Bitmap.createBitmap(frontCard, FACE_RECT.left, FACE_RECT.top, FACE_RECT.width(), FACE_RECT.height());
    }
}
