/*
 * Forwards the paging grid's load-more request to the activity's loadMoreImages to fetch the next
 * page of images.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.PagingGridView;

class TemplateImagesLoadMoreListener implements PagingGridView.OnLoadMoreListener {
    final TemplateImagesActivity activity;

    TemplateImagesLoadMoreListener(TemplateImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreImages();
    }
}
