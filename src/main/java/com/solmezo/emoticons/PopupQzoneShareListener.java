package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup, then shares the stored url to Qzone through the activity.
 */
class PopupQzoneShareListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final PopupWindow popupWindow;

    PopupQzoneShareListener(BaseActivity activity, PopupWindow popupWindow, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the popup closes even if the share call throws.
        popupWindow.dismiss();
        // Shares the url fixed at construction on every click.
        activity.shareImageToQzone(url);
    }
}
