package com.solmezo.emoticons.ui;

import android.content.Intent;

/**
 * Opens the result screen for a finished GIF and runs the same follow-up calls as the still-image
 * path.
 */
class BuildSuccessRunnable implements Runnable {
    final GifBuildRunnable gifRunnable;

    BuildSuccessRunnable(GifBuildRunnable gifRunnable) {
        this.gifRunnable = gifRunnable;
    }

    @Override
    public void run() {
        Intent intent = new Intent(gifRunnable.task.activity, BuildSuccessActivity.class);
        // savedPath holds the saved GIF path written by GifBuildRunnable before this is posted.
        intent.putExtra("url", gifRunnable.task.savedPath);
        gifRunnable.task.activity.startActivity(intent);
        // template_id calls addTemplateCount and hotId calls addHotTemplateCount; when both extras
        // are set, both calls run.
        if (gifRunnable.task.activity.getIntent().getStringExtra("template_id") != null) {
            gifRunnable.task.activity.addTemplateCount(gifRunnable.task.activity.getIntent().getStringExtra("template_id"));
        }
        if (gifRunnable.task.activity.getIntent().getStringExtra("hotId") != null) {
            gifRunnable.task.activity.addHotTemplateCount(gifRunnable.task.activity.getIntent().getStringExtra("hotId"));
        }
    }
}
