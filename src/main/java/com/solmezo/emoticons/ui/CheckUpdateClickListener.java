/*
 * On click, starts the update check held in MineFragment.checkUpdate.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {

    final MineFragment fragment;

    CheckUpdateClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkUpdate();
    }
}
