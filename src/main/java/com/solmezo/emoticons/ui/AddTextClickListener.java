package com.solmezo.emoticons.ui;

import android.view.View;

/**
 * Adds an empty text layer to the picture.
 */
class AddTextClickListener implements View.OnClickListener {
    final MakeEmoticonActivity activity;

    AddTextClickListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addTextLayout(null);
    }
}
