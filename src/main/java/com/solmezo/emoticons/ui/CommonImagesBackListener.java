/*
 * Back button handler for CommonImagesActivity; calling finish closes the screen and returns to
 * the previous one.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class CommonImagesBackListener implements View.OnClickListener {

    final CommonImagesActivity activity;

    CommonImagesBackListener(CommonImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
