/*
 * A LinearLayout that fills itself from the loading_view layout resource in both constructors,
 * attaching the inflated content directly to itself.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solmezo.emoticons.R;

/**
 * 加载的时候显示的view
 */
public class LoadingView extends LinearLayout
{

	public LoadingView(Context context)
	{
		super(context);
		inflateLayout();
	}

	public LoadingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout();
	}

	private void inflateLayout()
	{
		inflate(getContext(), R.layout.loading_view, this);
	}

}
