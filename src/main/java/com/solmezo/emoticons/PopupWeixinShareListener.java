package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Sends the emoji to a Weixin chat with the flag set to true.
 */
class PopupWeixinShareListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final Bitmap bitmap;
    private final PopupWindow popupWindow;

    PopupWeixinShareListener(BaseActivity activity, PopupWindow popupWindow, String url, Bitmap bitmap) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before any download starts, so it never waits on the network.
        popupWindow.dismiss();
        // An address beginning with "http" is fetched off the main thread first; any other one is
        // passed straight through.
        if (url.startsWith("http")) {
            // Each click starts its own thread, and https addresses match the prefix too.
            new Thread(new WeixinFetchTask(this, url, bitmap)).start();
        } else {
            // Local paths are sent right away on the UI thread, with the flag true.
            activity.sendEmojiToWeixin(url, true);
        }
    }
}
