/*
 * When the paging grid reaches its end and asks for more, loads the next page through the
 * activity's loadMoreImages.
 */
package com.solmezo.emoticons.ui;

import com.solmezo.emoticons.ui.widget.PagingGridView;

class SetImagesLoadMoreListener implements PagingGridView.OnLoadMoreListener {

    final SetImagesActivity activity;

    SetImagesLoadMoreListener(SetImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreImages();
    }
}
