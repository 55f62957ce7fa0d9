/*
 * Copies a fixed account name to the clipboard and confirms with a long toast.
 */
package com.solmezo.emoticons.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyAccountClickListener implements View.OnClickListener {

    final AboutActivity activity;

    CopyAccountClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // This ClipboardManager is the android.content one, and its text setter is deprecated,
        // which the suppression on onClick covers.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("sampleaccount".trim());
        Toast.makeText(activity.getApplicationContext(), "公众号已复制到剪切板", Toast.LENGTH_LONG).show();
    }

}
