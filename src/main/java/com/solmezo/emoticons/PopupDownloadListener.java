package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Sends the emoji to Weixin with the flag set to true.
 */
class PopupDownloadListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String text;
    private final Bitmap bitmap;
    private final PopupWindow popupWindow;

    PopupDownloadListener(BaseActivity activity, PopupWindow popupWindow, String text, Bitmap bitmap) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.text = text;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Text beginning with "http" is fetched off the main thread first; any other text is
        // passed straight through.
        if (text.startsWith("http")) {
            new Thread(new DownloadFetchTask(this, text, bitmap)).start();
        } else {
            activity.sendEmojiToWeixin(text, true);
        }
    }
}
