package com.solmezo.emoticons.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Gives the GIF decoder new bitmaps to render into; nothing is pooled.
 */
class FrameBitmapProvider implements GifDecoder.BitmapProvider {

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Left empty: obtain never reuses bitmaps, so released ones are simply dropped.
     */
    @Override
    public void release(Bitmap bitmap) {
    }
}
