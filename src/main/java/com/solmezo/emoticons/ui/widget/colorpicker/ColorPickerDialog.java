/*
 * create builds the content in code: a colour wheel, a lightness slider and an alpha slider linked
 * both ways to the wheel, then one swatch per preset colour. The wheel is kept in pickerView so
 * that the OK and swatch listeners, which get this dialog, can reach it. Each call to create
 * builds a new AlertDialog, and pickerView then points at the newest wheel.
 */
package com.solmezo.emoticons.ui.widget.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorPickerView;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.AlphaSlider;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.LightnessSlider;

import java.util.ArrayList;

/**
 * 颜色选择对话框：色轮、亮度与透明度滑动条、预设颜色。
 * OK hands the chosen colour to the listener; cancel hands nothing.
 */
public class ColorPickerDialog {

    private final Context context;
    private final int initialColor;
    final ColorPickerListener listener;
    private final ArrayList<Integer> extraColors;
    ColorPickerView pickerView;

    public ColorPickerDialog(Context context, int initialColor, ColorPickerListener listener, ArrayList<Integer> extraColors) {
        this.context = context;
        this.initialColor = initialColor;
        this.listener = listener;
        this.extraColors = extraColors;
    }

    public AlertDialog create() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int sliderHeight = context.getResources().getDimensionPixelSize(R.dimen.default_slider_height);
        // Half the slider height pads the top and sides; the bottom gets none.
        layout.setPadding(sliderHeight / 2, sliderHeight / 2, sliderHeight / 2, 0);
        pickerView = new ColorPickerView(context);
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.dp_200)));
        LightnessSlider lightnessSlider = new LightnessSlider(context);
        layout.addView(lightnessSlider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sliderHeight));
        AlphaSlider alphaSlider = new AlphaSlider(context);
        layout.addView(alphaSlider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sliderHeight));
        // The sliders and the wheel are linked before setColor, so the initial colour is applied
        // with the sliders already attached.
        lightnessSlider.setColorPicker(pickerView);
        alphaSlider.setColorPicker(pickerView);
        pickerView.setSliders(lightnessSlider, alphaSlider);
        pickerView.setColor(initialColor);

        // 预设颜色
        LinearLayout presetButtons = new LinearLayout(context);
        layout.addView(presetButtons);
        // Each preset becomes a square as high as a slider, with a quarter of that as the gap to
        // its right; a 40-pixel slider height gives 40-by-40 swatches 10 pixels apart. An empty
        // list leaves the row empty, and a null list throws.
        for (int color : extraColors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new PresetColorClickListener(this, color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sliderHeight, sliderHeight);
            params.rightMargin = sliderHeight / 4;
            presetButtons.addView(swatch, params);
        }

        // OK goes through ColorPickerOkListener with this dialog; cancel has a null listener, so
        // it only closes the dialog.
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new ColorPickerOkListener(this))
                .setNegativeButton("取消", null)
                .create();
    }
}
