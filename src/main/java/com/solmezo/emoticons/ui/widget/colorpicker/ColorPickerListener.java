/*
 * Receives one packed ARGB colour int when a picker hands over its choice.
 */
package com.solmezo.emoticons.ui.widget.colorpicker;

/**
 * 颜色选择完成监听
 */
public interface ColorPickerListener {

    void onColorChanged(int color);
}
