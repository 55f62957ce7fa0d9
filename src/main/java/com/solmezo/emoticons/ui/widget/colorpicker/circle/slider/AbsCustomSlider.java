/*
 * Base for a horizontal slider view whose value runs from 0 to 1. A subclass paints the bar strip
 * into an offscreen bitmap and paints the round handle, while this class lays them out, handles
 * touch and redraws. resetSlider, run on each window focus change, reads the sizes from resources,
 * allocates the bitmaps once and asks drawBar to fill the bar. onDraw composes bar and handle in a
 * full-size buffer and then copies that buffer to the screen. Touch maps the finger's x onto
 * value, pushes it to applyValue on every move and tells the listener only on release.
 */
package com.solmezo.emoticons.ui.widget.colorpicker.circle.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solmezo.emoticons.R;

/** 
 * 自定义滑动条基类：绘制滑动条图片与圆形滑块，数值范围为0~1。
 * 
 */
public abstract class AbsCustomSlider extends View {
	/**
	 * Told only when the finger lifts, not during the drag.
	 */
	protected OnValueChangedListener valueListener;

	protected Bitmap barBitmap, buffer;
	protected Canvas barCanvas, bufferCanvas;
	protected int barLeft;

	/**
	 * Both defaults are replaced by dimension resources in resetSlider.
	 */
	protected int handlerRadius = 20;
	protected int barHeight = 5;
	/**
	 * Starts at 1, the right end of the bar.
	 */
	protected float value = 1;

	public AbsCustomSlider(Context context) {
		super(context);
	}

	public AbsCustomSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbsCustomSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void resetSlider() {
		handlerRadius = getDimenPixels(R.dimen.default_slider_handler_radius);
		barHeight = getDimenPixels(R.dimen.default_slider_bar_height);
		// The bar is inset by one handle radius on each side so the handle stays fully inside the
		// view at both ends.
		barLeft = handlerRadius;

		// Bitmaps are made only once; later calls just repaint the bar, so the bar keeps the size
		// it had at the first reset.
		if (barBitmap == null) {
			createBitmaps();
		}
		drawBar(barCanvas);
		invalidate();
	}

	protected void createBitmaps() {
		int w = getWidth(), h = getHeight();

		// Example: a 240-pixel-wide view with a 20-pixel radius gives a 200-pixel bar; the view
		// must be wider than twice the radius, or Bitmap.createBitmap throws for a non-positive
		// width.
		barBitmap = Bitmap.createBitmap(w - barLeft * 2, barHeight,
				Bitmap.Config.ARGB_8888);
		barCanvas = new Canvas(barBitmap);

		// The buffer is reallocated only when the view size has changed, and the old one is
		// recycled first.
		if (buffer == null || buffer.getWidth() != w
				|| buffer.getHeight() != h) {
			if (buffer != null) {
				buffer.recycle();
			}
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (barBitmap != null && bufferCanvas != null) {
			// Clearing first is needed because the handle paints a cleared ring; without it the
			// previous frame's handle would stay visible.
			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			bufferCanvas.drawBitmap(barBitmap, barLeft,
					(getHeight() - barBitmap.getHeight()) / 2, null);

			// 绘制滑块
			float x = handlerRadius + value * (getWidth() - handlerRadius * 2),
					y = (float) (getHeight() / 2.0);
			// The handle centre uses the same inset as the bar: width 240, radius 20 and value 0.5
			// give x = 20 + 0.5 * 200 = 120.
			drawHandle(bufferCanvas, x, y);

			// 写图片
			canvas.drawBitmap(buffer, 0, 0, null);
		}
	}

	/** 子类绘制滑动条图片 */
	protected abstract void drawBar(Canvas canvas);

	/** 绘制滑块 */
	protected abstract void drawHandle(Canvas canvas, float x, float y);

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Runs on both gaining and losing focus, and this is the only call to resetSlider in this
		// class, so the bitmaps first appear once the window's focus changes.
		resetSlider();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int result = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		// EXACTLY and AT_MOST both take the full offered size, so the slider fills whatever its
		// parent allows.
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = widthMeasureSpec;
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		case MeasureSpec.AT_MOST:
			result = specSize;
			break;
		}
		widthMeasureSpec = result;

		specMode = MeasureSpec.getMode(heightMeasureSpec);
		specSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = heightMeasureSpec;
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		case MeasureSpec.AT_MOST:
			result = specSize;
			break;
		}
		heightMeasureSpec = result;

		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Inverse of the handle position: with the 200-pixel bar above, x = 120 gives (120 -
			// 20) / 200 = 0.5, and touches past either end clamp to 0 or 1.
			value = (float) ((event.getX() - barLeft) / barBitmap.getWidth());
			value = Math.max(0, Math.min(value, 1));

			applyValue(value);
			invalidate();
			break;
		// Release repeats applyValue and then reports the final value to the listener.
		case MotionEvent.ACTION_UP:
			applyValue(value);
			if (valueListener != null) {
				valueListener.onValueChanged(value);
			}
			invalidate();
		}
		// Returning true for every event keeps the move and up events of the gesture coming to
		// this view.
		return true;
	}

	protected abstract void applyValue(float value);

	protected int getDimenPixels(int id) {
		return getResources().getDimensionPixelSize(id);
	}

	/** 设置数值变动监听 */
	public void setOnValueChangedListener(OnValueChangedListener listener) {
		this.valueListener = listener;
	}
}
