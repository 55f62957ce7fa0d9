/*
 * Toggles the made-images screen between browsing and delete mode and switches the button label to
 * match.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

import com.solmezo.emoticons.db.ImageDao;

class EditModeClickListener implements View.OnClickListener {

    final MineImagesActivity activity;

    EditModeClickListener(MineImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isDeleteMode = !activity.isDeleteMode;
        activity.deleteView.setText(activity.isDeleteMode ? "完成" : "删除");
        activity.adapter.setEditMode(activity.isDeleteMode);
        // Leaving delete mode commits the choice: each selected path is removed through the DAO,
        // then the list is reloaded and given to the adapter. Entering delete mode only flips the
        // label and the adapter mode.
        if (!activity.isDeleteMode) {
            for (String path : activity.adapter.getSelected()) {
                ImageDao.getInstance().removeMake(activity.getApplicationContext(), path);
            }
            activity.images = ImageDao.getInstance().getMakeImages(activity.getApplicationContext());
            activity.adapter.setData(activity.images);
        }
    }
}
