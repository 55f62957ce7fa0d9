/*
 * Downloads the image at an address into the app's image directory. If saving succeeds and the
 * fragment still has an activity, it posts a FragmentImageShareTask to that activity's UI thread
 * to share the file to QQ.
 */
package com.solmezo.emoticons;

import android.app.Activity;
import android.webkit.MimeTypeMap;

import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;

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
        // The name is the current millisecond time plus the extension of the address's file name,
        // e.g. "a.png?x=1" gives "1234.png"; with no extension the name ends in a bare dot.
        final String path = FileUtils.getImageDir() + File.separator + System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
        if (BitmapUtil.saveBytes(data, path)) {
            // Nothing is shared once the fragment has left its activity during the download.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Sharing goes through the UI thread, not the thread running this task.
                activity.runOnUiThread(new FragmentImageShareTask(this, path));
            }
        }
    }
}
