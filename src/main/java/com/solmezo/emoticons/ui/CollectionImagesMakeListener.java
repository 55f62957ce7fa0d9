/*
 * Popup action that closes the menu and opens MakeEmoticonActivity with the chosen image's url as
 * its url extra.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class CollectionImagesMakeListener implements View.OnClickListener {

    final CollectionImagesActivity activity;
    private final PopupWindow popupWindow;
    /**
     * The url is the image the menu was opened for, captured when the listener is built.
     */
    private final String url;

    CollectionImagesMakeListener(CollectionImagesActivity activity, PopupWindow popupWindow, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        Intent intent = new Intent(activity, MakeEmoticonActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
