/*
 * Popup action that removes one collected image by url, then reloads the collection grid and
 * confirms with a toast.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.solmezo.emoticons.db.ImageDao;

class CollectionImagesDeleteListener implements View.OnClickListener {

    final CollectionImagesActivity activity;
    /**
     * The popup and url are fixed per menu, so each menu shown needs its own listener.
     */
    private final PopupWindow popupWindow;
    private final String url;

    CollectionImagesDeleteListener(CollectionImagesActivity activity, PopupWindow popupWindow, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        ImageDao.getInstance().removeCollection(activity.getApplicationContext(), url);
        // loadImages must follow removeCollection, otherwise the reload would still include the
        // removed url.
        activity.loadImages();
        Toast.makeText(activity.getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();
    }
}
