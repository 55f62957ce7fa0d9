/*
 * Taps on the common-images grid toggle an image's selection while selecting, and otherwise open
 * the emoji menu for that url, passing the grid view along.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.AdapterView;

class CommonImagesItemClickListener implements AdapterView.OnItemClickListener {

    final CommonImagesActivity activity;

    CommonImagesItemClickListener(CommonImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (activity.isSelecting) {
            // Uses activity.images by position, so it must be the same list the adapter shows.
            activity.adapter.toggleSelected(activity.images.get(i).getUrl());
        } else {
            activity.showEmojiMenu(activity.images.get(i).getUrl(), activity.gridView);
        }
    }
}
