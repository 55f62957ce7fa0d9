/*
 * Grid with headers and footers that adds a loading footer during construction and keeps two
 * paging flags, loading and hasMore. Callers use onItemsLoaded after a page arrives. It records
 * whether more pages exist and removes the loading footer when none do. It then clears loading and
 * appends non-empty results to the wrapped adapter if that adapter is an AppendableAdapter. The
 * scroll listener set in initView is given this grid.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import java.util.List;

public class PagingGridView extends HeaderGridView
{
	public interface OnLoadMoreListener
	{
		/**
		 * 加载更多时触发
		 */
		public void onLoadMore();
	}

	private LoadingView			loadingView;

	OnLoadMoreListener			pagingableListener;

	boolean						hasMore;
	boolean						loading;

	public PagingGridView(Context context)
	{
		super(context);
		initView();
	}

	public PagingGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public PagingGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public boolean isLoading()
	{
		return loading;
	}

	public void setIsLoading(boolean isLoading)
	{
		this.loading = isLoading;
	}

	public void setPagingableListener(OnLoadMoreListener listener)
	{
		this.pagingableListener = listener;
	}

	public void setHasMoreItems(boolean hasMore)
	{
		this.hasMore = hasMore;
		// Once there are no more items the loading footer is removed. Setting the flag back to
		// true later does not add it again.
		if (!this.hasMore)
		{
			removeFooterView(this.loadingView);
		}
	}

	public boolean hasMoreItems()
	{
		return hasMore;
	}

	public void onItemsLoaded(boolean hasMore, List<? extends Object> items)
	{
		setHasMoreItems(hasMore);
		setIsLoading(false);
		if (items != null && items.size() > 0)
		{
			// The cast relies on getAdapter returning the wrapper. setAdapter makes the wrapper
			// whenever a header or footer, such as the loading view, is present.
			HeaderViewListAdapter dataAdapter = (HeaderViewListAdapter) getAdapter();

			ListAdapter wrappedAdapter = dataAdapter.getWrappedAdapter();

			if (wrappedAdapter instanceof AppendableAdapter)
			{
				((AppendableAdapter) wrappedAdapter).append(items);
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////
	// 私有方法
	// ////////////////////////////////////////////////////////////////////

	private void initView()
	{
		loading = false;
		loadingView = new LoadingView(getContext());
		addFooterView(loadingView);
		setOnScrollListener(new PagingScrollListener(this));
	}

}
