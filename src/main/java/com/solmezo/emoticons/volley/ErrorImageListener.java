/*
 * Failure callback for ApiClient.loadImage: it shows the placeholder resource only while the
 * view's tag still equals the requested address, and a view with no tag is left alone.
 */
package com.solmezo.emoticons.volley;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 图片加载失败Listener
 */
class ErrorImageListener implements Response.ErrorListener {
    private final ImageView imageView;
    private final int errorResId;
    private final String url;

    ErrorImageListener(ImageView imageView, int errorResId, String url) {
        this.imageView = imageView;
        this.errorResId = errorResId;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // as in BitmapResponseListener: only while the view still wants this address
        if (url.equals(imageView.getTag())) {
            imageView.setImageResource(errorResId);
        }
    }
}
