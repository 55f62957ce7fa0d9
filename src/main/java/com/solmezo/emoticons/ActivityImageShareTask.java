/*
 * Runs on the UI thread after ActivityImageSaveTask saves a download, and asks the activity to
 * share the saved file to QQ as an image.
 */
package com.solmezo.emoticons;

import android.os.Bundle;

import com.tencent.connect.share.QQShare;

class ActivityImageShareTask implements Runnable {

    final ActivityImageSaveTask task;

    private final String path;

    ActivityImageShareTask(ActivityImageSaveTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // This is the local file path the save task wrote, not the web address.
        params.putString("imageLocalUrl", path);
        task.activity.shareToQq(params);
    }
}
