/*
 * Worker-thread step that PopupWeixinShareListener starts for an address beginning with "http": it
 * downloads the bytes with BitmapUtil, then posts a WeixinSendTask with them and the bitmap to the
 * UI thread.
 */
package com.solmezo.emoticons;

import android.graphics.Bitmap;

import com.solmezo.emoticons.util.BitmapUtil;

class WeixinFetchTask implements Runnable {

    final PopupWeixinShareListener listener;

    private final String url;
    private final Bitmap bitmap;

    WeixinFetchTask(PopupWeixinShareListener listener, String url, Bitmap bitmap) {
        this.listener = listener;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final byte[] data = BitmapUtil.downloadBytes(url);
        // The send runs on the UI thread, so it is posted here rather than called directly.
        listener.activity.runOnUiThread(new WeixinSendTask(this, data, bitmap));
    }
}
