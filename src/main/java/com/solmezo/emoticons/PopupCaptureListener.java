/*
 * Click handler that closes its popup, captures what an ImageView shows at that moment, and opens
 * the activity's share dialog with the image address and a small thumbnail.
 */
package com.solmezo.emoticons;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solmezo.emoticons.util.BitmapUtil;

class PopupCaptureListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final ImageView imageView;
    private final PopupWindow popupWindow;

    PopupCaptureListener(BaseActivity activity, PopupWindow popupWindow, ImageView imageView, String url) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Switching the cache off and back on drops any earlier cached bitmap, so getDrawingCache
        // renders the view's current content.
        imageView.setDrawingCacheEnabled(false);
        imageView.setDrawingCacheEnabled(true);
        // The capture is scaled to 100 by 100 before being passed on as the thumbnail.
        activity.showShareDialog(url, BitmapUtil.scaleTo(imageView.getDrawingCache(), 100, 100));
    }

}
