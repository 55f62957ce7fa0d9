/*
 * UI-thread step of the Weixin chat share: it passes the downloaded bytes and the bitmap to the
 * activity's sendEmojiDataToWeixin with true, the flag the chat path uses.
 */
package com.solmezo.emoticons;

import android.graphics.Bitmap;

class WeixinSendTask implements Runnable {

    final WeixinFetchTask task;

    private final byte[] data;
    private final Bitmap bitmap;

    WeixinSendTask(WeixinFetchTask task, byte[] data, Bitmap bitmap) {
        this.task = task;
        this.data = data;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.listener.activity.sendEmojiDataToWeixin(data, bitmap, true);
    }
}
