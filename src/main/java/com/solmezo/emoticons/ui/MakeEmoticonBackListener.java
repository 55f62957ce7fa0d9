/*
 * Closes the MakeEmoticonActivity it holds by finishing it when the back view is clicked.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class MakeEmoticonBackListener implements View.OnClickListener {
    final MakeEmoticonActivity activity;

    MakeEmoticonBackListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
