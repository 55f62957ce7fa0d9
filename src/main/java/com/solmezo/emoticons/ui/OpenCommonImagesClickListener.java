/*
 * Opens CommonImagesActivity on click, using the template fragment's host activity as context and
 * launching through the fragment.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenCommonImagesClickListener implements View.OnClickListener {
    final TemplateFragment fragment;

    OpenCommonImagesClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent commonIntent = new Intent(fragment.getActivity(),
                CommonImagesActivity.class);
        fragment.startActivity(commonIntent);
    }
}
