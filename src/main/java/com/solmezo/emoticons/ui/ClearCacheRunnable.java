package com.solmezo.emoticons.ui;

import android.app.Activity;

import com.solmezo.emoticons.util.FileUtils;

/**
 * Deletes cached files off the UI thread, then posts the result.
 */
class ClearCacheRunnable implements Runnable {
    final MineFragment fragment;

    ClearCacheRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FileUtils.clearCache();
        // Nothing is shown once the fragment has left its activity during the delete.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClearCacheDoneRunnable(this));
        }
    }
}
