/*
 * Switches the common-images screen between normal and selection mode; ending selection deletes
 * each selected url from the common store and reloads the grid.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

import com.solmezo.emoticons.db.ImageDao;

class CommonImagesEditToggleListener implements View.OnClickListener {

    final CommonImagesActivity activity;

    CommonImagesEditToggleListener(CommonImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isSelecting = !activity.isSelecting;
        activity.deleteView.setText(activity.isSelecting ? "完成" : "删除");
        activity.adapter.setEditMode(activity.isSelecting);
        if (!activity.isSelecting) {
            for (String url : activity.adapter.getSelected()) {
                ImageDao.getInstance().removeCommon(activity.getApplicationContext(), url);
            }
            // The list is fetched again rather than pruned in memory, so activity.images and the
            // adapter both reflect exactly what storage holds after the removals.
            activity.images = ImageDao.getInstance().getCommonImages(activity.getApplicationContext());
            activity.adapter.setData(activity.images);
        }
    }
}
