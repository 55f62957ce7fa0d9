/*
 * Popup menu action that closes the popup, adds or removes one image address in the ImageDao
 * collection, and confirms with a short toast.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.solmezo.emoticons.db.ImageDao;

/**
 * Toggles favorite state: adds the url to collections when not yet marked, otherwise removes it.
 */
class PopupFavoriteListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final PopupWindow popupWindow;
    /**
     * This is the favorite state as it stood when the listener was built; onClick acts on it
     * without reading the store again.
     */
    private final boolean markedFavorite;

    PopupFavoriteListener(BaseActivity activity, PopupWindow popupWindow, boolean isFavorite, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.markedFavorite = isFavorite;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // false adds the address to the collection and true removes it, each branch showing its
        // own confirmation toast.
        if (!markedFavorite) {
            ImageDao.getInstance().addCollection(activity.getApplicationContext(), url);
            // The toast follows the DAO call at once, without checking any result from it.
            Toast.makeText(activity.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            ImageDao.getInstance().removeCollection(activity.getApplicationContext(), url);
            Toast.makeText(activity.getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();
        }
    }
}
