package com.solmezo.emoticons;

import android.graphics.Bitmap;

/**
 * UI-thread step that sends the fetched bytes to Weixin with flag false.
 */
class SaveApplyTask implements Runnable {

    final SaveFetchTask task;

    private final byte[] endOfDataFetched;
    private final Bitmap endOfBitmap;

    SaveApplyTask(SaveFetchTask task, byte[] dataFetched, Bitmap bitmap) {
        this.task = task;
        endOfDataFetched = dataFetched;
        endOfBitmap = bitmap;
    }

    @Override
    public void run() {
        task.save.activity.sendEmojiDataToWeixin(endOfDataFetched, endOfBitmap, false);
    }
}
