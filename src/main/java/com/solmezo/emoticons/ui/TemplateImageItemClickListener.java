/*
 * Opens MakeEmoticonActivity for the tapped template image with its url and content, and forwards
 * the template_id this screen was started with.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TemplateImageItemClickListener implements AdapterView.OnItemClickListener {
    final TemplateImagesActivity activity;

    TemplateImageItemClickListener(TemplateImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getApplicationContext(), MakeEmoticonActivity.class);
        // position indexes activity.images, so that list must stay in step with the grid's
        // adapter.
        intent.putExtra("url", activity.images.get(position).getUrl());
        intent.putExtra("content", activity.images.get(position).getContent());
        // Passes on template_id, null when absent, which decides whether the build-success paths
        // call addTemplateCount.
        intent.putExtra("template_id", activity.getIntent().getStringExtra("template_id"));
        activity.startActivity(intent);
    }
}
