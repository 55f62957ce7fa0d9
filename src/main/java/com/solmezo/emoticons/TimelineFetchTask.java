package com.solmezo.emoticons;

import android.graphics.Bitmap;

import com.solmezo.emoticons.util.BitmapUtil;

/**
 * Worker step of the timeline share; downloads bytes and posts a TimelineSendTask to the UI thread.
 */
class TimelineFetchTask implements Runnable {

    final PopupTimelineShareListener listener;

    private final String url;
    private final Bitmap bitmap;

    TimelineFetchTask(PopupTimelineShareListener listener, String url, Bitmap bitmap) {
        this.listener = listener;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Runs on the thread started by PopupTimelineShareListener and blocks until the download
        // returns.
        final byte[] data = BitmapUtil.downloadBytes(url);
        // The send goes through the listener's activity on the UI thread.
        listener.activity.runOnUiThread(new TimelineSendTask(this, data, bitmap));
    }

}
