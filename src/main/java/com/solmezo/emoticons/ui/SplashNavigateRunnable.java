/*
 * Leaves the splash screen. If VersionUtil reports a changed version it opens GuideActivity,
 * otherwise MainActivity, and either way it finishes the splash so back does not return to it.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;

import com.solmezo.emoticons.util.VersionUtil;

class SplashNavigateRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (VersionUtil.isVersionChanged(activity.getApplicationContext())) {
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
