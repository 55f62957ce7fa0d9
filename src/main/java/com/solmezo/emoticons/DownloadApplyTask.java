package com.solmezo.emoticons;

import android.graphics.Bitmap;

/**
 * UI-thread step that sends already downloaded bytes plus the bitmap to Weixin with flag true.
 */
class DownloadApplyTask implements Runnable {

    final DownloadFetchTask task;

    private final byte[] endOfDataFetched;
    private final Bitmap endOfBitmap;

    DownloadApplyTask(DownloadFetchTask task, byte[] dataFetched, Bitmap bitmap) {
        this.task = task;
        endOfDataFetched = dataFetched;
        endOfBitmap = bitmap;
    }

    @Override
    public void run() {
        task.download.activity.sendEmojiDataToWeixin(endOfDataFetched, endOfBitmap, true);
    }
}
