package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Same flow as the download listener, but every send passes false as the flag.
 */
class PopupSaveListener implements View.OnClickListener {

    final BaseActivity activity;

    private final PopupWindow popupWindow;
    private final String text;
    private final Bitmap bitmap;

    PopupSaveListener(BaseActivity activity, PopupWindow popupWindow, String text, Bitmap bitmap) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.text = text;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Only URLs starting with "http" are downloaded first; other text is sent directly.
        if (text.startsWith("http")) {
            new Thread(new SaveFetchTask(this, text, bitmap)).start();
        } else {
            activity.sendEmojiToWeixin(text, false);
        }
    }
}
