package com.solmezo.emoticons.ui.widget;

import android.view.View;

/**
 * A tap on the footer loads more, unless a load is under way or everything is loaded.
 */
class FooterClickListener implements View.OnClickListener {
    final LoadMoreListView listView;

    FooterClickListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (listView.state == LoadMoreListView.State.STATE_NONE) {
            // The state changes before the callback, so a second tap, or the callback itself,
            // already sees a load under way.
            listView.setState(LoadMoreListView.State.STATE_LOADDING);
            if (listView.onLoadMoreListener != null) {
                listView.onLoadMoreListener.onLoadMore();
            }
        }
    }
}
