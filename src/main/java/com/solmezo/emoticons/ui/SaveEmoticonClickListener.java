package com.solmezo.emoticons.ui;

import android.view.View;

/**
 * Starts a background build on each click, so repeated clicks start more threads; the suffix check
 * decides between the GIF path and the still-image path.
 */
class SaveEmoticonClickListener implements View.OnClickListener {

    final MakeEmoticonActivity activity;

    SaveEmoticonClickListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check is case-sensitive for only "gif" and "GIF", so a mixed-case suffix such as
        // "Gif" takes the still-image path.
        if (activity.url.endsWith("gif") || activity.url.endsWith("GIF")) {
            activity.new EmoticonUploadThread().start();
        } else {
            activity.new EmoticonBuildThread().start();
        }
    }
}
