/*
 * Starts downloading the given URL through MainActivity's download service when its dialog button
 * is pressed.
 */
package com.solmezo.emoticons.ui;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String downloadUrl;

    UpdateDialogClickListener(MainActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the service has not connected yet, the press does nothing.
        if(activity.downloadService != null) {
            activity.downloadService.startDownload(downloadUrl);
        }
    }
}
