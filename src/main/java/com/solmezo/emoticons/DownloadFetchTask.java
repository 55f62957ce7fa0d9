package com.solmezo.emoticons;

import android.graphics.Bitmap;

import com.solmezo.emoticons.util.BitmapUtil;

/**
 * Background step that downloads the URL bytes, then hands them to the UI thread for sending.
 */
class DownloadFetchTask implements Runnable {

    final PopupDownloadListener download;

    private final String endOfUrl;
    private final Bitmap endOfBitmap;

    DownloadFetchTask(PopupDownloadListener download, String url, Bitmap bitmap) {
        this.download = download;
        this.endOfUrl = url;
        this.endOfBitmap = bitmap;
    }

    @Override
    public void run() {
        // Runs on a worker thread, so the network read does not block the UI.
        final byte[] dataFetched = BitmapUtil.downloadBytes(endOfUrl);
        // The send touches the activity, so it is posted back to the UI thread.
        download.activity.runOnUiThread(new DownloadApplyTask(this, dataFetched, endOfBitmap));
    }
}
