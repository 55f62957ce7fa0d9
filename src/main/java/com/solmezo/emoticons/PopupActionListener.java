package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup, then shares the stored text to QQ through the activity.
 */
class PopupActionListener implements View.OnClickListener {

    final BaseActivity activity;

    private final PopupWindow popupWindow;

    private final String text;

    PopupActionListener(BaseActivity activity, PopupWindow popupWindow, String text) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the popup from lingering over whatever the share opens.
        popupWindow.dismiss();
        activity.shareImageToQq(text);
    }
}
