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

    ErrorImageListener(ImageView imageView, int errorResId) {
        this.imageView = imageView;
        this.errorResId = errorResId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(errorResId);
    }
}
