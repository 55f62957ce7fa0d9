/*
 * Load-more callback for the all-templates grid; onLoadMore has an empty body, so reaching the
 * grid's end requests nothing further.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.PagingGridView;

class AllTemplateLoadMoreListener implements PagingGridView.OnLoadMoreListener {

    final AllTemplateActivity activity;

    AllTemplateLoadMoreListener(AllTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {

    }
}
