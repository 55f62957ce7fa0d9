package com.solmezo.emoticons;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Same flow as the Weixin share listener, but every send passes false, for the timeline.
 */
class PopupTimelineShareListener implements View.OnClickListener {

    final BaseActivity activity;

    private final PopupWindow popupWindow;
    private final String url;
    private final Bitmap bitmap;

    PopupTimelineShareListener(BaseActivity activity, PopupWindow popupWindow, String url, Bitmap bitmap) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before any download starts, so it never waits on the network.
        popupWindow.dismiss();
        // Only URLs starting with "http" are downloaded first; other paths are sent directly.
        if (url.startsWith("http")) {
            // Each click starts its own thread, and https addresses match the prefix too.
            new Thread(new TimelineFetchTask(this, url, bitmap)).start();
        } else {
            // Local paths are sent right away on the UI thread.
            activity.sendEmojiToWeixin(url, false);
        }
    }
}
