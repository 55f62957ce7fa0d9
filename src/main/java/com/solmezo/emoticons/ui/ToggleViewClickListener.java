/*
 * Shows or hides the editor's config panel on each click. isShown also checks ancestors, so a
 * hidden parent makes a click set the panel visible.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class ToggleViewClickListener implements View.OnClickListener {
    final MakeEmoticonActivity activity;

    ToggleViewClickListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.configLayout.isShown()) {
            activity.configLayout.setVisibility(View.GONE);
        } else
            activity.configLayout.setVisibility(View.VISIBLE);
    }
}
