/*
 * Item taps on the collection grid either toggle selection in delete mode or open the per-image
 * menu; both use the tapped image's url.
 */
package com.solmezo.emoticons.ui;

import android.view.View;
import android.widget.AdapterView;

class CollectionImagesItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionImagesActivity activity;

    CollectionImagesItemClickListener(CollectionImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (activity.isDeleteMode) {
            // Position i indexes activity.images, which must match the adapter's order.
            activity.adapter.toggleSelected(activity.images.get(i).getUrl());
        } else {
            activity.showCollectionMenu(activity.images.get(i).getUrl());
        }
    }
}
