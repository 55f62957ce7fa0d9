/*
 * Dialog button handler that reads the wheel view's colour at the moment of the click and passes
 * it to the dialog's listener.
 */
package com.solmezo.emoticons.ui.widget.colorpicker;

import android.content.DialogInterface;

/**
 * Hands the picker's colour to the dialog's listener.
 */
class ColorPickerOkListener implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorPickerOkListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Reading at click time picks up slider and preset changes made after the dialog opened.
        dialog.listener.onColorChanged(dialog.pickerView.getSelectedColor());
    }
}
