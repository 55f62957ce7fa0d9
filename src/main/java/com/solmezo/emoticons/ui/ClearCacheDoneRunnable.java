/*
 * Runs on the UI thread once the cache is cleared. It hides the progress, shows the cache size
 * re-read after deletion and shows a completion toast.
 */
package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.solmezo.emoticons.util.FileUtils;

class ClearCacheDoneRunnable implements Runnable {
    final ClearCacheRunnable clearTask;

    ClearCacheDoneRunnable(ClearCacheRunnable clearTask) {
        this.clearTask = clearTask;
    }

    @Override
    public void run() {
        clearTask.fragment.dismissProgress();
        clearTask.fragment.cacheSizeView.setText(FileUtils.getCacheSize());
        Toast.makeText(clearTask.fragment.getActivity(), "清理完毕", Toast.LENGTH_SHORT)
                .show();
    }
}
