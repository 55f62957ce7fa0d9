package com.solmezo.emoticons.ui.widget;

import android.view.View;

/**
 * A tap on a text layer chooses it.
 */
class LayoutClickListener implements View.OnClickListener {
    final MakeTextLayout layout;

    LayoutClickListener(MakeTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Selection is left to the listener; with none set, a tap does nothing.
        if (layout.listener != null) {
            layout.listener.onSelect();
        }
    }
}
