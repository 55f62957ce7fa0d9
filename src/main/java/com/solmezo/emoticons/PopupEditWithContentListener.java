/*
 * Popup menu action that closes the popup and opens the emoticon editor with an image address, a
 * text content and the template id.
 */
package com.solmezo.emoticons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solmezo.emoticons.ui.MakeEmoticonActivity;

class PopupEditWithContentListener implements View.OnClickListener {

    final BaseActivity activity;

    private final String url;
    private final String content;
    private final PopupWindow popupWindow;

    PopupEditWithContentListener(BaseActivity activity, PopupWindow popupWindow, String url, String content) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.url = url;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the editor opens.
        popupWindow.dismiss();
        Intent intent = new Intent(activity.getApplicationContext(), MakeEmoticonActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        // The template id is copied from the intent that launched this activity; if that intent
        // lacks the extra, null is forwarded and the editor reads null as well.
        String templateId = activity.getIntent().getStringExtra("template_id");
        intent.putExtra("template_id", templateId);
        activity.startActivity(intent);
    }

}
