/*
 * Start button on the guide: without the agreement checkbox ticked it only warns; otherwise it
 * records the version code, opens MainActivity and finishes the guide.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmezo.emoticons.util.VersionUtil;

class GuideStartListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.checkBox.isChecked()) {
            Toast.makeText(activity.getApplicationContext(), "请先阅读并同意用户使用协议", Toast.LENGTH_LONG).show();
        } else {
            VersionUtil.saveVersionCode(activity.getApplicationContext());
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // finish removes the guide from the back stack, so pressing back in MainActivity does
            // not return to it.
            activity.finish();
        }
    }
}
