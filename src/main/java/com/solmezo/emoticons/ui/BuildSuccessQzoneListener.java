/*
 * Shares the built image to Qzone using the url extra of BuildSuccessActivity's starting intent;
 * the activity does the actual sharing.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class BuildSuccessQzoneListener implements View.OnClickListener {

    final BuildSuccessActivity activity;

    BuildSuccessQzoneListener(BuildSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImageToQzone(activity.getIntent().getStringExtra("url"));
    }
}
