/*
 * Popup menu action that closes the popup and starts the emoticon editor for one image, passing
 * along its address.
 */
package com.solmezo.emoticons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solmezo.emoticons.ui.MakeEmoticonActivity;

/**
 * Opens MakeEmoticonActivity with the stored url under the "url" extra.
 */
class PopupEditListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final PopupWindow popupWindow;

    PopupEditListener(BaseActivity activity, PopupWindow popupWindow, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the editor opens, so it is no longer showing over this
        // activity.
        popupWindow.dismiss();
        // The application context only builds the intent; the activity itself starts it.
        Intent intent = new Intent(activity.getApplicationContext(), MakeEmoticonActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
