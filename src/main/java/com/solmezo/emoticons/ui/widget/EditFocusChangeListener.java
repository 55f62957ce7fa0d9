package com.solmezo.emoticons.ui.widget;

import android.view.View;

/**
 * The layer's hidden EditText taking the keyboard chooses the layer.
 */
class EditFocusChangeListener implements View.OnFocusChangeListener {
    final MakeTextLayout layout;

    EditFocusChangeListener(MakeTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus selects; losing it deselects nothing, and with no listener set
        // nothing happens.
        if (hasFocus && layout.listener != null) {
            layout.listener.onSelect();
        }
    }
}
