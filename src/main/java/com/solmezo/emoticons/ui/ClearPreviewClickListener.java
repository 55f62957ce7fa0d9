package com.solmezo.emoticons.ui;

import android.view.View;

/**
 * Resets the preview by passing null to the activity's createTransaction.
 */
class ClearPreviewClickListener implements View.OnClickListener {
    final MakeEmoticonActivity activity;

    ClearPreviewClickListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createTransaction(null);
    }
}
