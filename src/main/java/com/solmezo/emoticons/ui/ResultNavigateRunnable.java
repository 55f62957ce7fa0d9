/*
 * Finishes a static emoticon build. It records the use and the new file in the DAO, then opens
 * BuildSuccessActivity with the saved path.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;

import com.solmezo.emoticons.db.ImageDao;

class ResultNavigateRunnable implements Runnable {
    final MakeEmoticonActivity.EmoticonBuildThread task;

    ResultNavigateRunnable(MakeEmoticonActivity.EmoticonBuildThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Increments the common count of the source url and adds the saved file to the made list.
        // savedPath must already be set, since it is both stored and sent as the url extra.
        ImageDao.getInstance().incrementCommonCount(task.activity.getApplicationContext(), task.activity.url);
        ImageDao.getInstance().addMake(task.activity.getApplicationContext(), task.savedPath);
        Intent intent = new Intent(task.activity, BuildSuccessActivity.class);
        intent.putExtra("url", task.savedPath);
        task.activity.startActivity(intent);
        // A launch extra selects the follow-up: template_id calls addTemplateCount, hotId calls
        // addHotTemplateCount; when both are set, both calls run.
        if (task.activity.getIntent().getStringExtra("template_id") != null) {
            task.activity.addTemplateCount(task.activity.getIntent().getStringExtra("template_id"));
        }
        if (task.activity.getIntent().getStringExtra("hotId") != null) {
            task.activity.addHotTemplateCount(task.activity.getIntent().getStringExtra("hotId"));
        }
    }
}
