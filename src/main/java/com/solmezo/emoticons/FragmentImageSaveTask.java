package com.solmezo.emoticons;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

/**
 * Fragment counterpart of the save-then-share task; posts back through the fragment's activity.
 */
class FragmentImageSaveTask implements Runnable {

    final BaseFragment fragment;

    private final String url;

    FragmentImageSaveTask(BaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        final byte[] data = BitmapUtil.downloadBytes(url);
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + url.split("\\.")[url.split("\\.").length - 1];
        if (BitmapUtil.saveBytes(data, path)) {
            // getActivity() is read after the download, so the fragment must still be attached
            // when saving finishes.
            fragment.getActivity().runOnUiThread(new FragmentImageNotifyTask(this, path));
        }
    }
}
