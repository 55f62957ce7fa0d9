/*
 * Opens the file named by the broadcast's "path" extra with a view intent typed as an Android
 * package, so the system's package installer can handle it.
 */
package com.solmezo.emoticons.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("path");
        // A broadcast without a path extra does nothing.
        if (path != null) {
            Intent i = new Intent();
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }
}
