/*
 * Runs on the UI thread after ActivityImageSaveCflagTask saves a download, building the QQ
 * image-share parameters for the saved file and passing them to that task's activity.
 */
package com.solmezo.emoticons;

import android.os.Bundle;

import com.tencent.connect.share.QQShare;

class ActivityImageCflagShareTask implements Runnable {

    final ActivityImageSaveCflagTask task;

    private final String path;

    ActivityImageCflagShareTask(ActivityImageSaveCflagTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString("imageLocalUrl", path);
        // The only difference from ActivityImageShareTask is this cflag entry, set to 1.
        params.putInt("cflag", 1);
        task.activity.shareToQq(params);
    }
}
