package com.solmezo.emoticons.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows what is typed into the hidden EditText in the layer's TextView, the text that is drawn.
 */
class EditTextWatcher implements TextWatcher {
    final MakeTextLayout layout;

    EditTextWatcher(MakeTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Copied as a plain String, so spans in the EditText, such as the keyboard's composing
        // underline, never reach the drawn TextView.
        layout.textView.setText(s.toString());
    }
}
