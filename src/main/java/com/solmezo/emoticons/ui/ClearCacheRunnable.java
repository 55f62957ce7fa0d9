package com.solmezo.emoticons.ui;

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
        // getActivity() returns null if the fragment detached during the delete.
        fragment.getActivity()
                .runOnUiThread(new ClearCacheDoneRunnable(this));
    }
}
