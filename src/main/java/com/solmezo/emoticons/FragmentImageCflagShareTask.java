/*
 * Runs on the UI thread after FragmentImageSaveCflagTask saves a download, building QQ image-share
 * parameters for the saved file and passing them to that task's fragment.
 */
package com.solmezo.emoticons;

import android.os.Bundle;

import com.tencent.connect.share.QQShare;

class FragmentImageCflagShareTask implements Runnable {

    final FragmentImageSaveCflagTask task;

    private final String path;

    FragmentImageCflagShareTask(FragmentImageSaveCflagTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString("imageLocalUrl", path);
        // The only difference from FragmentImageShareTask is this cflag entry, set to 1.
        params.putInt("cflag", 1);
        task.fragment.shareToQq(params);
    }
}
