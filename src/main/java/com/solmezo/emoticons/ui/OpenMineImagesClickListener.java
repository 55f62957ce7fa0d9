/*
 * Opens MineImagesActivity from the fragment whenever the attached view is clicked, launching it
 * through the fragment itself.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;

class OpenMineImagesClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenMineImagesClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MineImagesActivity.class);
        fragment.startActivity(intent);
    }
}
