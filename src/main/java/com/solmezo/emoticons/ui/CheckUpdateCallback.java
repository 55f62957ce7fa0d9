package com.solmezo.emoticons.ui;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.volley.ResponseListener;

/**
 * Reads a "version|url" reply and offers the update only when the server code is newer.
 */
class CheckUpdateCallback implements ResponseListener<String> {

    final MineFragment fragment;

    private final PackageInfo packageInfo;

    CheckUpdateCallback(MineFragment fragment, PackageInfo info) {
        this.fragment = fragment;
        this.packageInfo = info;
    }

    /**
     * A reply made only of pipes, such as "|", splits to an empty array, so version stays 0.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // nothing is shown once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissProgress();
        Toast.makeText(fragment.getActivity(), "连接服务器失败", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResponse(String response) {
        // nothing is shown once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissProgress();
        int version = 0;
        // A reply without "|" leaves version at 0, so it reads as up to date.
        if (response != null && response.contains("|")) {
            String[] info = response.split("\\|");
            if (info.length > 0) {
                try {
                    // Nothing is trimmed, so " 12|url" fails to parse and takes the error path.
                    version = Integer.parseInt(info[0]);
                } catch (NumberFormatException e) {
                    // not a version, such as an error page: the server did not answer the check
                    onErrorResponse(null);
                    return;
                }
            }
        }
        // version moves from 0 only when the reply held a pipe, so the -1 limit split below always
        // has a second element; "12|" gives an empty URL.
        if (packageInfo.versionCode < version) {
            // Split again to get the second part, e.g. "12|http..." gives the URL after the pipe.
            fragment.showUpdateDialog(response.split("\\|", -1)[1]);
        } else {
            Toast.makeText(fragment.getActivity(), "已是最新版本", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
