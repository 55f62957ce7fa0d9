/*
 * Compares the server's latest version code with the installed one and, when the server's is
 * higher, asks MainActivity to offer an update using the URL from the reply.
 */
package com.solmezo.emoticons.ui;

import android.content.pm.PackageInfo;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.volley.ResponseListener;

class VersionCheckCallback implements ResponseListener<String> {
    final MainActivity activity;
    private final PackageInfo packageInfo;

    VersionCheckCallback(MainActivity activity, PackageInfo packageInfo) {
        this.activity = activity;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {
        // response format: "<versionCode>|<download url>"
        int remoteVersion = 0;
        if (response != null && response.contains("|")) {

            String[] strs = response.split("\\|");
            if (strs.length > 0) {
                try {
                    remoteVersion = Integer.parseInt(strs[0]);
                } catch (NumberFormatException e) {
                    // not a version, such as an error page: no update is offered
                }
            }
        }
        // remoteVersion stays 0 when there is no "|" or the first part is not a number, so no
        // dialog appears; for "12|<url>" with versionCode 10, 10 < 12 opens it.
        if (packageInfo.versionCode < remoteVersion) {
            // The -1 limit keeps a trailing empty part, so "12|" still has an index 1 and gives an
            // empty URL.
            activity.showUpdateDialog(response.split("\\|", -1)[1]);
        }
    }
}
