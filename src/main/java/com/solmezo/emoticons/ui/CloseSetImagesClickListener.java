/*
 * Closes the held SetImagesActivity by calling finish on it whenever the attached view is clicked.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class CloseSetImagesClickListener implements View.OnClickListener {
    final SetImagesActivity activity;

    CloseSetImagesClickListener(SetImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
