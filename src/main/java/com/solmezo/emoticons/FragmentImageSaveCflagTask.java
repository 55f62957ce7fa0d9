package com.solmezo.emoticons;

import android.app.Activity;
import android.webkit.MimeTypeMap;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

/**
 * Fragment save task whose share task adds cflag 1 to the QQ share.
 */
class FragmentImageSaveCflagTask implements Runnable {

    final BaseFragment fragment;

    private final String url;

    FragmentImageSaveCflagTask(BaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        final byte[] data = BitmapUtil.downloadBytes(url);
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
        if (BitmapUtil.saveBytes(data, path)) {
            // Nothing is shared once the fragment has left its activity during the download.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new FragmentImageCflagShareTask(this, path));
            }
        }
    }
}
