/*
 * Builds Paints through a small chainable holder and makes a tiled checkerboard shader for
 * transparency backdrops.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle.paint;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
 * 画笔工厂
 */
public class PaintFactory {

    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    /**
     * A grey and white checkerboard of squares of the given size, the backdrop that shows
     * transparency.
     */
    public static Shader createCheckerShader(int size) {
        // The tile spans two squares each way, e.g. size 8 gives a 16×16 bitmap; REPEAT tiling
        // then continues the alternation in both directions.
        Bitmap bitmap = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        Paint paint = new Paint();
        paint.setColor(0xFFCCCCCC);
        // Grey fills the top-left and bottom-right quarters; the other two keep the white fill.
        canvas.drawRect(0, 0, size, size, paint);
        canvas.drawRect(size, size, size * 2, size * 2, paint);
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public static class PaintHolder {

        /**
         * build returns this same Paint rather than a copy, so later chained calls on the holder
         * also change a paint already handed out.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PaintHolder color(int color) {
            paint.setColor(color);
            return this;
        }

        public PaintHolder xfermode(PorterDuff.Mode mode) {
            // A new PorterDuffXfermode is made on each call.
            paint.setXfermode(new PorterDuffXfermode(mode));
            return this;
        }

        public Paint build() {
            return paint;
        }
    }
}
