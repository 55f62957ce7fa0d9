/*
 * Close button handler for TemplateImagesActivity; it calls finish and nothing else, so no state
 * is saved.
 */
package com.solmezo.emoticons.ui;

import android.view.View;

class TemplateImagesCloseListener implements View.OnClickListener {

    final TemplateImagesActivity activity;

    TemplateImagesCloseListener(TemplateImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
