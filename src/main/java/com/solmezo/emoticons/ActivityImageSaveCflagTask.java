package com.solmezo.emoticons;

import android.webkit.MimeTypeMap;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

/**
 * Same as ActivityImageSaveTask but its share task also sets cflag to 1.
 */
class ActivityImageSaveCflagTask implements Runnable {

    final BaseActivity activity;

    private final String url;

    ActivityImageSaveCflagTask(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        final byte[] data = BitmapUtil.downloadBytes(url);
        // Extension is that of the address's file name, without its query.
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
        // No notification on failed save.
        if (BitmapUtil.saveBytes(data, path)) {
            activity.runOnUiThread(new ActivityImageCflagShareTask(this, path));
        }
    }
}
