/*
 * Handler for a text layer's delete button. It only reports onRemove to the layer's listener, when
 * one is set, and removes nothing itself.
 */
package com.solmezo.emoticons.ui.widget;

import android.view.View;

/**
 * The layer's delete button removes the layer.
 */
class DeleteClickListener implements View.OnClickListener {
    final MakeTextLayout layout;

    DeleteClickListener(MakeTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onRemove();
        }
    }
}
