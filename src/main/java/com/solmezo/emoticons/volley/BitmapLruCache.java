/*
 * Memory cache for Volley's ImageLoader that bounds bitmaps by byte size, evicting the least
 * recently used ones once the total passes maxSize.
 */
package com.solmezo.emoticons.volley;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
	/**
	 * Bytes held by the pixels: a 100 by 100 ARGB_8888 bitmap has 400-byte rows, giving 40,000.
	 */
	protected int bitmapSize(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }
}
