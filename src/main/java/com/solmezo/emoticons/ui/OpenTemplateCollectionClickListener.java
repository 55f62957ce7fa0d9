/*
 * Opens CollectionImagesActivity from the template fragment on click; OpenCollectionClickListener
 * opens the same screen from MineFragment.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenTemplateCollectionClickListener implements View.OnClickListener {

    final TemplateFragment fragment;

    OpenTemplateCollectionClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent collectionIntent = new Intent(fragment.getActivity(),
                CollectionImagesActivity.class);
        fragment.startActivity(collectionIntent);
    }
}
