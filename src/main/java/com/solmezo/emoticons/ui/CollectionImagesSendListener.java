/*
 * Popup action that shares a collected image: it renders the image's view to a bitmap, scales it
 * to 100 by 100 and hands it with the url to the share dialog.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solmezo.emoticons.util.BitmapUtil;

class CollectionImagesSendListener implements View.OnClickListener {

    final CollectionImagesActivity activity;
    private final PopupWindow popupWindow;
    private final ImageView imageView;
    private final String url;

    CollectionImagesSendListener(CollectionImagesActivity activity, PopupWindow popupWindow, ImageView imageView, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        // toggle the cache off and on so the drawing cache is rebuilt
        imageView.setDrawingCacheEnabled(false);
        imageView.setDrawingCacheEnabled(true);
        // getDrawingCache is read only after the rebuild above, so the bitmap reflects what the
        // view currently shows.
        activity.showShareDialog(url, BitmapUtil.scaleTo(imageView.getDrawingCache(), 100, 100));
    }
}
