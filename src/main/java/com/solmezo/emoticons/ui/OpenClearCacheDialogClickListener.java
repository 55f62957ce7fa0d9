/*
 * On click, asks the fragment to show its clear-cache dialog instead of clearing straight away.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class OpenClearCacheDialogClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenClearCacheDialogClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showClearCacheDialog();
    }
}
