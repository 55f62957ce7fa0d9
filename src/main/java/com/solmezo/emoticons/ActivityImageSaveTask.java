package com.solmezo.emoticons;

import android.webkit.MimeTypeMap;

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
        // File name is the current millisecond time plus the extension of the address's file name,
        // e.g. "a.gif?v=2" becomes "1234.gif".
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
        // Nothing is shared if saving fails.
        if (BitmapUtil.saveBytes(data, path)) {
            activity.runOnUiThread(new ActivityImageShareTask(this, path));
        }
    }
}
