/*
 * Back button handler for CollectionImagesActivity that calls finish, removing the screen from the
 * task's back stack.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class CollectionImagesBackListener implements View.OnClickListener {

    final CollectionImagesActivity activity;

    CollectionImagesBackListener(CollectionImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
