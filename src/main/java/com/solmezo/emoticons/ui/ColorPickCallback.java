/*
 * Takes each colour chosen in the picker, paints it on the swatch view and applies it to the
 * selected text layer.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.colorpicker.ColorPickerListener;

class ColorPickCallback implements ColorPickerListener {
    final ColorPickClickListener clickListener;

    ColorPickCallback(ColorPickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onColorChanged(int color) {
        clickListener.activity.colorView.setBackgroundColor(color);
        // While no layer has been selected, only the swatch changes.
        if (clickListener.activity.currentTextLayout != null) {
            clickListener.activity.currentTextLayout.setColor(color);
        }
    }
}
