/*
 * Popup menu action for template images that closes the popup, adds or removes the address in the
 * ImageDao collection, and confirms with a short toast.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.solmezo.emoticons.db.ImageDao;

class PopupTemplateFavoriteListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final PopupWindow popupWindow;
    /**
     * This is the favorite state as it stood when the listener was built; the click does not read
     * it again.
     */
    private final boolean markedFavorite;

    PopupTemplateFavoriteListener(BaseActivity activity, PopupWindow popupWindow, boolean isFavorite, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.markedFavorite = isFavorite;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // A state of false adds the address, and true removes it.
        if (!markedFavorite) {
            ImageDao.getInstance().addCollection(activity.getApplicationContext(), url);
            Toast.makeText(activity.getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            // This uses the same removeCollection call as PopupFavoriteListener; no separate
            // template store is used here.
            ImageDao.getInstance().removeCollection(activity.getApplicationContext(), url);
            Toast.makeText(activity.getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();
        }
    }
}
