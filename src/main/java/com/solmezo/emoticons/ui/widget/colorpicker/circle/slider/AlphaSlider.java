/*
 * Alpha slider: the bar shows the current color fading from transparent to opaque over a
 * checkerboard, and the handle shows the color at the chosen alpha. setColor loads the color and
 * its alpha into value and repaints; drags send the new alpha to the linked ColorPickerView.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorPickerView;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.paint.PaintFactory;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorUtils;

/** 
 * 透明度选择器
 * 
 */
public class AlphaSlider extends AbsCustomSlider {
	/**
	 * Read by drawBar and drawHandle; set it through setColor so that value follows it.
	 */
	public int color;
	private Paint checkerPaint = PaintFactory.newPaint().build(), // 棋格画笔
			alphaPaint = PaintFactory.newPaint().build(), // 描绘透明度图素
			handlePaint = PaintFactory.newPaint().build(), // 绘制滑块
			handleBorderPaint = PaintFactory.newPaint().color(0xFFFFFFFF)
					.xfermode(PorterDuff.Mode.CLEAR).build();

	private ColorPickerView colorPicker;

	public AlphaSlider(Context context) {
		super(context);
	}

	public AlphaSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void createBitmaps() {
		super.createBitmaps();
		// The checker shader is rebuilt whenever bitmaps are made, passing half the bar height.
		checkerPaint.setShader(PaintFactory.createCheckerShader(barHeight / 2));
	}

	@Override
	protected void drawBar(Canvas canvas) {
		int w = canvas.getWidth(), h = canvas.getHeight();
		canvas.drawRect(0, 0, w, h, this.checkerPaint);

		// Strips are at least 2 pixels wide, about 256 of them on wide bars: w = 1024 gives
		// 4-pixel strips.
		int pixSpan = Math.max(2, w / 256);
		for (int x = 0; x <= w; x += pixSpan) {
			alphaPaint.setColor(color);
			// Alpha rises with x: 0 at x = 0 and 255 at x = w - 1.
			alphaPaint.setAlpha(Math.round(x / (float) (w - 1) * 255));
			canvas.drawRect(x, 0, x + pixSpan, h, this.alphaPaint);
		}
	}

	@Override
	protected void applyValue(float value) {
		if (colorPicker != null) {
			colorPicker.setAlphaValue(value);
		}
	}

	@Override
	protected void drawHandle(Canvas canvas, float x, float y) {
		handlePaint.setColor(color);
		handlePaint.setAlpha(Math.round(value * 255));

		// The CLEAR mode erases the buffer under a full-radius disc, cutting the bar away around
		// the handle.
		canvas.drawCircle(x, y, handlerRadius, handleBorderPaint);
		// At full opacity the checker would be hidden anyway, so it is drawn only when some
		// transparency shows.
		if (value < 1) {
			canvas.drawCircle(x, y, handlerRadius * 0.75f, checkerPaint);
		}
		canvas.drawCircle(x, y, handlerRadius * 0.75f, handlePaint);
	}

	public void setColorPicker(ColorPickerView colorPicker) {
		this.colorPicker = colorPicker;
	}

	public void setColor(int color) {
		this.color = color;
		this.value = ColorUtils.getAlphaPercent(color);
		if (barBitmap != null) {
			// Before the first reset there is no bar bitmap; the new color is then painted when
			// the slider is first reset.
			resetSlider();
			invalidate();
		}
	}
}
