/*
 * Success callback for ApiClient.loadImage: it shows the bitmap only while the view's tag still
 * equals the requested address, so a view given a newer address keeps its newer image.
 */
package com.solmezo.emoticons.volley;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * 图片加载Listener
 */
class BitmapResponseListener implements Response.Listener<Bitmap> {
    private final ImageView imageView;
    private final String url;

    BitmapResponseListener(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap response) {
        if (imageView.getTag().equals(url)) {
            imageView.setImageBitmap(response);
        }
    }
}
