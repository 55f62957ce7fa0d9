/*
 * Load-more callback for the hot grid; reaching the end simply calls HotFragment.loadData to
 * request more data.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.PagingGridView;

class HotLoadMoreListener implements PagingGridView.OnLoadMoreListener {

    final HotFragment fragment;

    HotLoadMoreListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadData();
    }
}
