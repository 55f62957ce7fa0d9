/*
 * Closes the held MineImagesActivity by calling finish on it whenever the attached view is
 * clicked.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MineImagesActivity activity;

    BackClickListener(MineImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
