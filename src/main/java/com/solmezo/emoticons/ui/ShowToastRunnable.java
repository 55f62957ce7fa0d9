/*
 * Shows a short toast with the given text through the application context; as a Runnable it can be
 * posted to the UI thread.
 */
package com.solmezo.emoticons.ui;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final MakeEmoticonActivity activity;
    private final String text;

    ShowToastRunnable(MakeEmoticonActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
