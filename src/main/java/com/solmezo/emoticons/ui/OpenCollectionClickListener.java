/*
 * Opens CollectionImagesActivity from MineFragment on click. OpenTemplateCollectionClickListener
 * opens the same screen from the template fragment.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenCollectionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenCollectionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                CollectionImagesActivity.class);
        fragment.startActivity(intent);
    }
}
