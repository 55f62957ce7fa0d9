/*
 * Lightness slider: the bar keeps the hue and saturation of the current color and steps the HSV
 * value from black on the left to full brightness on the right. setColor loads the color and its
 * lightness through ColorUtils and repaints; drags send the new lightness to the linked
 * ColorPickerView.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorPickerView;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.paint.PaintFactory;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorUtils;

/** 
 * 亮度选择器
 */
public class LightnessSlider extends AbsCustomSlider {
	private Paint barPaint = PaintFactory.newPaint().build(), // 绘制背景的画笔
			handlePaint = PaintFactory.newPaint().build(), // 绘制滑块
			handleBorderPaint = PaintFactory.newPaint().color(0xFFFFFFFF)
					.xfermode(PorterDuff.Mode.CLEAR).build();

	private ColorPickerView colorPicker;
	private int color;

	public LightnessSlider(Context context) {
		super(context);
	}

	public LightnessSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LightnessSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawBar(Canvas canvas) {
		int w = canvas.getWidth(), h = canvas.getHeight();

		// create HSV triple
		float[] hsv = new float[3];
		// Only hsv[2] changes in the loop; hue and saturation stay those of color.
		Color.colorToHSV(color, hsv);

		// Same strip width rule as the alpha bar: at least 2 pixels, about 256 strips on wide
		// bars.
		int pixSpan = Math.max(2, w / 256);
		for (int x = 0; x <= w; x += pixSpan) {
			// Example: w = 201 gives 0 at x = 0, 0.5 at x = 100 and 1 at x = 200.
			hsv[2] = x / (float) (w - 1);
			barPaint.setColor(Color.HSVToColor(hsv));

			canvas.drawRect(x, 0, x + pixSpan, h, barPaint);
		}
	}

	@Override
	protected void applyValue(float value) {
		if (colorPicker != null) {
			colorPicker.setLightness(value);
		}
	}

	@Override
	protected void drawHandle(Canvas canvas, float x, float y) {
		handlePaint.setColor(ColorUtils.colorAtLightness(color, value));

		// The CLEAR paint erases a full-radius disc of the buffer before the smaller colored disc
		// fills its centre, leaving a transparent ring.
		canvas.drawCircle(x, y, handlerRadius, handleBorderPaint);
		canvas.drawCircle(x, y, handlerRadius * 0.75f, handlePaint);
	}

	public void setColorPicker(ColorPickerView colorPicker) {
		this.colorPicker = colorPicker;
	}

	public void setColor(int color) {
		this.color = color;
		value = ColorUtils.getLightness(color);
		// Without bitmaps, the bar picks up the new color at the first reset.
		if (barBitmap != null) {
			resetSlider();
			invalidate();
		}
	}

}
