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
        // The suffix is read in any case, so "Gif" takes the GIF path too.
        if (activity.url.toLowerCase().endsWith("gif")) {
            activity.new GifBuildThread().start();
        } else {
            activity.new EmoticonBuildThread().start();
        }
    }
}
