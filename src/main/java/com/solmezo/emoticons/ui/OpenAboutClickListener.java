/*
 * Starts AboutActivity when the attached view is clicked, using the fragment's host activity as
 * context and launching through the fragment.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenAboutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                AboutActivity.class);
        fragment.startActivity(intent);
    }
}
