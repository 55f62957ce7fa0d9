/*
 * Runs on the UI thread after FragmentImageSaveTask saves a download, and asks the fragment to
 * share the saved file to QQ as an image.
 */
package com.solmezo.emoticons;

import android.os.Bundle;

import com.tencent.connect.share.QQShare;

class FragmentImageShareTask implements Runnable {

    final FragmentImageSaveTask task;

    private final String path;

    FragmentImageShareTask(FragmentImageSaveTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // This is the local file path the save task wrote, not the web address.
        params.putString("imageLocalUrl", path);
        task.fragment.shareToQq(params);
    }
}
