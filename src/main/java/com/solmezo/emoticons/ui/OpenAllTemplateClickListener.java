/*
 * Opens AllTemplateActivity on click, using the fragment's host activity as context and launching
 * through the fragment.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenAllTemplateClickListener implements View.OnClickListener {
    final TemplateFragment fragment;

    OpenAllTemplateClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AllTemplateActivity.class);
        fragment.startActivity(intent);
    }
}
