package com.solmezo.emoticons.ui.widget;

import android.widget.AbsListView;

/**
 * Asks for the next page once the grid shows its last item, while it has more and is not loading.
 */
class PagingScrollListener implements AbsListView.OnScrollListener {
    final PagingGridView gridView;

    PagingScrollListener(PagingGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty grid never asks. E.g. first 10 plus 6 visible reaching 16 total means the last
        // item shows.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && gridView.hasMore && !gridView.loading && gridView.pagingableListener != null) {
            // Set before asking, so later scroll events skip; nothing here clears it.
            gridView.loading = true;
            gridView.pagingableListener.onLoadMore();
        }
    }
}
