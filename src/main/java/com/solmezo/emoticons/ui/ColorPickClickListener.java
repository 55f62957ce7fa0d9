/*
 * Opens a colour picker that starts at black and offers five extra colours. The chosen colour goes
 * through ColorPickCallback back to this listener's activity.
 */
package com.solmezo.emoticons.ui;

import android.graphics.Color;
import android.view.View;

import com.solmezo.emoticons.ui.widget.colorpicker.ColorPickerDialog;

import java.util.ArrayList;

class ColorPickClickListener implements View.OnClickListener {
    final MakeEmoticonActivity activity;

    ColorPickClickListener(MakeEmoticonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Integer> extraColorList = new ArrayList<Integer>();
        extraColorList.add(Color.BLUE);
        extraColorList.add(Color.CYAN);
        // Alpha is the first argb argument, so these three entries are opaque, about half
        // transparent and nearly transparent, in that order.
        extraColorList.add(Color.argb(255, 222, 100, 18));
        extraColorList.add(Color.argb(128, 222, 100, 18));
        extraColorList.add(Color.argb(10, 128, 128, 128));
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, Color.BLACK, new ColorPickCallback(this), extraColorList);
        colorPickerDialog.create().show();
    }
}
