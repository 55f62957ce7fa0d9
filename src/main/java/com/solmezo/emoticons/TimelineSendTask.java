/*
 * UI-thread half of the timeline share: TimelineFetchTask downloads the bytes on a worker thread
 * and posts this task, which passes them with false.
 */
package com.solmezo.emoticons;

import android.graphics.Bitmap;

class TimelineSendTask implements Runnable {

    final TimelineFetchTask task;

    private final byte[] data;
    private final Bitmap bitmap;

    TimelineSendTask(TimelineFetchTask task, byte[] data, Bitmap bitmap) {
        this.task = task;
        this.data = data;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The activity is reached through the fetch task's listener, the same activity that opened
        // the popup.
        task.listener.activity.sendEmojiDataToWeixin(data, bitmap, false);
    }
}
