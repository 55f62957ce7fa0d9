/*
 * Extends GridView with header and footer rows. Each added view is put in a frame that takes the
 * grid's inner width, and is recorded with its data and selectable flag in one of two lists. The
 * same list objects are given to a HeaderViewListAdapter that wraps the caller's adapter. The
 * wrapping happens in setAdapter when entries already exist, or on the first add once an adapter
 * is set. Later adds keep the existing wrapper and only relayout. getAdapter returns the wrapper
 * whenever one was made.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 该类重写了GridView,增加了方法用于添加
 * 头部view, 尾部view.
 */
public class HeaderGridView extends GridView
{
	/**
	 * Record for one header or footer: the caller's view, the frame that holds it, caller data,
	 * and whether it can be selected.
	 */
	public class HeaderItem
	{
		public View      view;
		public ViewGroup container;
		public Object    data;
		public boolean   selectable;
	}


	private class MeasuredFrameLayout extends FrameLayout
	{
		public MeasuredFrameLayout(Context context)
		{
			super(context);
		}

		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			// Forces the frame's width to the grid's measured width minus its horizontal padding,
			// keeping the width mode it was given. A header or footer therefore takes the grid's
			// full inner width whatever width it was offered.
			int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(HeaderGridView.this.getMeasuredWidth()
					- HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight(),
					MeasureSpec.getMode(widthMeasureSpec));
			super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
		}
	}

	private ArrayList<HeaderItem>	headerViews	= new ArrayList<HeaderItem>();
	private ArrayList<HeaderItem>	footerViews	= new ArrayList<HeaderItem>();

	private ListAdapter				adapter;

	private Context					context;

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setContext(context);
	}

	public HeaderGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setContext(context);
	}

	public HeaderGridView(Context context)
	{
		super(context);
		setContext(context);
	}

	private void setContext(Context context)
	{
		this.context = context;
	}

	private void refreshLayout()
	{
		requestLayout();
		invalidate();
	}

	public void addHeaderView(View v, Object data, boolean isSelectable)
	{
		HeaderItem header = new HeaderItem();
		// The view is wrapped in a MeasuredFrameLayout so that it is measured at the grid's inner
		// width.
		ViewGroup container = new MeasuredFrameLayout(getContext());
		container.addView(v);
		header.view = v;
		header.container = container;
		header.data = data;
		header.selectable = isSelectable;
		this.headerViews.add(header);
		// Entries added before setAdapter are wrapped there. Once an adapter exists, it is wrapped
		// here, the grid is handed the wrapper and the layout is redone.
		if (this.adapter != null)
		{
			// An adapter that is already wrapped is left as it is. The new entry is added to the
			// shared headerViews list.
			if (!(adapter instanceof HeaderViewListAdapter))
			{
				this.adapter = new HeaderViewListAdapter(this.headerViews, this.footerViews, this.adapter);
				super.setAdapter(this.adapter);
			}
			refreshLayout();
		}
	}

	/**
	 * 添加头文件,直接调用addHeaderView(view, null, true)
	 */
	public void addHeaderView(View v)
	{
		this.addHeaderView(v, null, true);
	}

	/**
	 * 返回头文件的数目
	 */
	public int getHeaderViewsCount()
	{
		return this.headerViews.size();
	}

	public void addFooterView(View v, Object data, boolean isSelectable)
	{
		HeaderItem footer = new HeaderItem();
		ViewGroup container = new MeasuredFrameLayout(getContext());
		container.addView(v);
		footer.view = v;
		footer.container = container;
		footer.data = data;
		footer.selectable = isSelectable;
		this.footerViews.add(footer);
		if (this.adapter != null)
		{
			// Uses the same wrapping rule as headers. The first footer added after setAdapter
			// wraps the plain adapter and installs the wrapper.
			if (!(adapter instanceof HeaderViewListAdapter))
			{
				this.adapter = new HeaderViewListAdapter(this.headerViews, this.footerViews, this.adapter);
				super.setAdapter(this.adapter);
			}
			refreshLayout();
		}
	}

	/**
	 * 添加尾文件,直接调用addFooterView(view, null, true);
	 */
	public void addFooterView(View v)
	{
		this.addFooterView(v, null, true);
	}

	/**
	 * 返回尾文件的数目
	 */
	public int getFooterViewsCount()
	{
		return footerViews.size();
	}

	public boolean removeFooterView(View v)
	{
		boolean result = false;
		// Returns true only when an adapter is set and reports that the view was removed. If the
		// list is not empty, the entry is dropped from footerViews whatever that result was.
		if (footerViews.size() > 0)
		{
			if (adapter != null && ((HeaderViewListAdapter) adapter).removeView(v))
			{
				refreshLayout();
				result = true;
			}
			removeFromList(v, footerViews);
		}
		return result;
	}

	/**
	 * Removes the first entry whose view is v, compared by identity. v is the caller's view, not
	 * its container, and nothing happens if no entry matches.
	 */
	private void removeFromList(View v, ArrayList<HeaderItem> list)
	{
		final int size = list.size();
		for (int i = 0; i < size; i++)
		{
			if (list.get(i).view == v)
			{
				list.remove(i);
				break;
			}
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		this.adapter = adapter;
		// Wraps only when at least one header or footer exists. With none, the plain adapter goes
		// straight to the grid and later adds do the wrapping.
		if (headerViews.size() > 0 || footerViews.size() > 0)
		{
			this.adapter = new HeaderViewListAdapter(headerViews, footerViews, adapter);
		}
		else
		{
			this.adapter = adapter;
		}
		super.setAdapter(this.adapter);
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter()
	{
		// Returns the wrapper, not the caller's adapter, whenever one was made.
		return adapter;
	}

}
