package com.solmezo.emoticons;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

/**
 * Fragment save task whose notifier adds cflag 1 to the QQ share.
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
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + url.split("\\.")[url.split("\\.").length - 1];
        if (BitmapUtil.saveBytes(data, path)) {
            // Requires the fragment to still have an activity once the download completes.
            fragment.getActivity().runOnUiThread(new FragmentImageCflagNotifier(this, path));
        }
    }
}
