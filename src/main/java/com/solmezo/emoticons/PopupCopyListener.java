package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Despite its name, this listener shares the stored text to Qzone rather than copying it.
 */
class PopupCopyListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String text;
    private final PopupWindow popupWindow;

    PopupCopyListener(BaseActivity activity, PopupWindow popupWindow, String text) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.shareImageToQzone(text);
    }
}
