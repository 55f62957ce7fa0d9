/*
 * Click handler that closes BuildSuccessActivity by calling finish, returning to the screen below
 * it.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class BuildSuccessBackListener implements View.OnClickListener {

    final BuildSuccessActivity activity;

    BuildSuccessBackListener(BuildSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
