/*
 * Opens the emoji menu for the tapped image's url, anchored to the grid. position indexes
 * activity.images, which SetImagesCallback fills page by page.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.AdapterView;

class SetImageItemClickListener implements AdapterView.OnItemClickListener {

    final SetImagesActivity activity;

    SetImageItemClickListener(SetImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showEmojiMenu(activity.images.get(position).getUrl(), activity.gridView);
    }
}
