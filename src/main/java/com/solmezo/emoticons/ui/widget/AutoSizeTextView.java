/*
 * Shrinks the text size of a TextView until its current text fits the view's inner width, and runs
 * again each time the width changes. A private copy of the view's paint measures trial sizes. The
 * search starts at the upper bound and steps down one pixel at a time until the text fits or the
 * lower bound is reached. The chosen size is then applied in pixels.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView
{
	/**
	 * Measures trial sizes, so the view's own paint is not changed during the search.
	 */
	private Paint			paint;
	private float			minTextSize;
	private float			startTextSize;

	// 动态调整的最大和最小限制.
	private static float	minTextSizeLimit	= 20.0f;
	private static float	maxTextSizeLimit	= 120.0f;

	public AutoSizeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public AutoSizeTextView(Context context)
	{
		super(context);
		initPaint();
	}

	/**
	 * 初始化需要使用的paint.
	 */
	private void initPaint()
	{
		paint = new Paint();
		paint.set(this.getPaint());

		startTextSize = maxTextSizeLimit;
		minTextSize = minTextSizeLimit;
	}

	/**
	 * 根据最大的width,动态设置字体的大小.
	 * 在onSizeChanged中调用.
	 */
	private void fitTextToWidth(String text, int textWidth)
	{
		if (textWidth <= 0)
			return;

		final int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();

		float trySize = startTextSize;
		paint.setTextSize(trySize);

		// Example: a width of 300 with 10px padding on each side gives a target of 280. Sizes 120,
		// 119 and so on are tried until the text measures under 280, ending at 20 if it never
		// does.
		while ((trySize > minTextSize) && (paint.measureText(text) >= targetWidth))
		{
			trySize -= 1.0f;
			if (trySize <= minTextSize)
			{
				trySize = minTextSize;
				break;
			}
			paint.setTextSize(trySize);
		}

		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after)
	{
		super.onTextChanged(text, start, before, after);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Only a change in width triggers a refit. A change in height alone keeps the current
		// size.
		if (w != oldw)
			fitTextToWidth(this.getText().toString(), w);
	}

}
