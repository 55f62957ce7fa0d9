package com.solmezo.emoticons;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

/**
 * Downloads the URL, saves it under the image directory, and on success shares the local file to
 * QQ.
 */
class ActivityImageSaveTask implements Runnable {

    final BaseActivity activity;

    private final String url;

    ActivityImageSaveTask(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        final byte[] data = BitmapUtil.downloadBytes(url);
        // File name is the current millisecond time plus the text after the last dot, e.g. "a.gif"
        // becomes "1234.gif".
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + url.split("\\.")[url.split("\\.").length - 1];
        // Nothing is shared if saving fails.
        if (BitmapUtil.saveBytes(data, path)) {
            activity.runOnUiThread(new ActivityImageNotifyTask(this, path));
        }
    }
}
