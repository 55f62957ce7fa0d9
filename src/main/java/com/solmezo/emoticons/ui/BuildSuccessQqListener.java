/*
 * Shares the built image to QQ, taking its location from the url extra of the intent that started
 * BuildSuccessActivity.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class BuildSuccessQqListener implements View.OnClickListener {

    final BuildSuccessActivity activity;

    BuildSuccessQqListener(BuildSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImageToQq(activity.getIntent().getStringExtra("url"));
    }
}
