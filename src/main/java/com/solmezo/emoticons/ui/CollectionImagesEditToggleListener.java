/*
 * Toggles delete mode on the collection screen; leaving the mode removes every selected url from
 * storage, reloads the collections and hands them to the adapter.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

import com.solmezo.emoticons.db.ImageDao;

class CollectionImagesEditToggleListener implements View.OnClickListener {

    final CollectionImagesActivity activity;

    CollectionImagesEditToggleListener(CollectionImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isDeleteMode = !activity.isDeleteMode;
        activity.deleteView.setText(activity.isDeleteMode ? "完成" : "删除");
        activity.adapter.setEditMode(activity.isDeleteMode);
        // Deletion happens only when switching off, so the first tap just starts selecting and the
        // second tap, labelled as finishing, commits the removals.
        if (!activity.isDeleteMode) {
            for (String url : activity.adapter.getSelected()) {
                ImageDao.getInstance().removeCollection(activity.getApplicationContext(), url);
            }
            activity.images = ImageDao.getInstance().getCollections(activity.getApplicationContext());
            activity.adapter.setData(activity.images);
        }
    }
}
