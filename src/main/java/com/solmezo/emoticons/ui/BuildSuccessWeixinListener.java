/*
 * Sends the image at the intent's url extra through sendEmojiToWeixin with true, the flag
 * BuildSuccessTimelineListener sets to false.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class BuildSuccessWeixinListener implements View.OnClickListener {

    final BuildSuccessActivity activity;

    BuildSuccessWeixinListener(BuildSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendEmojiToWeixin(activity.getIntent().getStringExtra("url"), true);
    }
}
