/*
 * Opens the emoji menu for a tapped cell of the hot grid, passing the URL of the image at that
 * position and the grid itself as the anchor.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.AdapterView;

import com.solmezo.emoticons.mode.BaseImage;

class HotItemClickListener implements AdapterView.OnItemClickListener {
    final HotFragment fragment;

    HotItemClickListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseImage image = fragment.images.get(position);
        String url = image.getUrl();
        fragment.showEmojiMenu(url, fragment.gridView);
    }
}
