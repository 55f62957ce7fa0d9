package com.solmezo.emoticons;

import android.graphics.Bitmap;

import com.solmezo.emoticons.util.BitmapUtil;

/**
 * Worker step of the save flow; downloads bytes and posts a SaveApplyTask to the UI thread.
 */
class SaveFetchTask implements Runnable {

    final PopupSaveListener save;

    private final String endOfUrl;
    private final Bitmap endOfBitmap;

    SaveFetchTask(PopupSaveListener save, String url, Bitmap bitmap) {
        this.save = save;
        this.endOfUrl = url;
        this.endOfBitmap = bitmap;
    }

    @Override
    public void run() {
        final byte[] dataFetched = BitmapUtil.downloadBytes(endOfUrl);
        save.activity.runOnUiThread(new SaveApplyTask(this, dataFetched, endOfBitmap));
    }

}
