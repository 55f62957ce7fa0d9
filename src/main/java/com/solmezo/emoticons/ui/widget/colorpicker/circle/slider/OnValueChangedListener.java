/*
 * Callback that a slider fires once per drag, on finger release, with the final value between 0
 * and 1.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle.slider;

/**
 * 滑动条数值变动监听
 * 
 */
public interface OnValueChangedListener {
	void onValueChanged(float value);
}
