/*
 * Ignores which button was pressed and always calls clearCache, so it belongs only on the dialog's
 * confirm button.
 */
package com.solmezo.emoticons.ui;

import android.content.DialogInterface;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final MineFragment fragment;

    ClearCacheConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.clearCache();
    }
}
