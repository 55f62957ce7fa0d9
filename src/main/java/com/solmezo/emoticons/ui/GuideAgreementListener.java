/*
 * Opens the user agreement in WebActivity, passing a title and a fixed page address as extras.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

import com.solmezo.emoticons.WebActivity;

class GuideAgreementListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideAgreementListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "http://docs.example/agreement");
        // Started from the guide activity without finishing it, so pressing back returns to the
        // guide.
        activity.startActivity(intent);
    }
}
