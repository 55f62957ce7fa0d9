/*
 * When the update dialog is confirmed, hands the stored download URL to the fragment's bound
 * download service.
 */
package com.solmezo.emoticons.ui;

import android.content.DialogInterface;

class DownloadConfirmClickListener implements DialogInterface.OnClickListener {

    final MineFragment fragment;
    private final String downloadUrl;

    DownloadConfirmClickListener(MineFragment fragment, String downloadUrl) {
        this.fragment = fragment;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // downloadService is set only when DownloadServiceConnection connects; until then the
        // click does nothing.
        if (null != fragment.downloadService) {
            fragment.downloadService.startDownload(downloadUrl);
        }
    }
}
