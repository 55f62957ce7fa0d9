/*
 * Load-more listener for the template grid that does nothing when the grid asks for more items.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.PagingGridView;

class EmptyLoadMoreListener implements PagingGridView.OnLoadMoreListener {
    final TemplateFragment fragment;

    EmptyLoadMoreListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {

    }
}
