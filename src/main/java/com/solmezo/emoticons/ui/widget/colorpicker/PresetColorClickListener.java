package com.solmezo.emoticons.ui.widget.colorpicker;

import android.view.View;

/**
 * A tap on a preset swatch makes its colour the picker's.
 */
class PresetColorClickListener implements View.OnClickListener {
    final ColorPickerDialog dialog;
    private final int color;

    PresetColorClickListener(ColorPickerDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // setColor also takes the swatch's alpha and moves both sliders to match.
        dialog.pickerView.setColor(color);
    }
}
