/*
 * Handles taps on made images by mode. In delete mode a tap toggles the image's url in the
 * adapter's selection; otherwise it opens the emoji menu for that image, anchored to the grid.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.AdapterView;

class MineImageItemClickListener implements AdapterView.OnItemClickListener {
    final MineImagesActivity activity;

    MineImageItemClickListener(MineImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (activity.isDeleteMode) {
            activity.adapter.toggleSelected(activity.images.get(position).getUrl());
        } else {
            activity.showEmojiMenu(activity.images.get(position).getUrl(), activity.gridView);
        }
    }
}
