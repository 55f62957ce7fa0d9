package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup, then shares the stored url to QQ through the activity.
 */
class PopupQqShareListener implements View.OnClickListener {

    final BaseActivity activity;

    private final PopupWindow popupWindow;

    private final String url;

    PopupQqShareListener(BaseActivity activity, PopupWindow popupWindow, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the popup from lingering over whatever the share opens.
        popupWindow.dismiss();
        // The url is the one given at construction, so each click shares it again.
        activity.shareImageToQq(url);
    }
}
