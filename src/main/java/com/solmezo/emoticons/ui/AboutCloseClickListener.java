/*
 * Closes the AboutActivity it was built with by finishing it whenever the attached view is
 * clicked.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCloseClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
