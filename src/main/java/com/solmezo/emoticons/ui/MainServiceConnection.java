/*
 * Gives MainActivity the DownLoadService instance once binding succeeds, taken from the service's
 * LocalBinder.
 */
package com.solmezo.emoticons.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solmezo.emoticons.service.DownLoadService;

class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast fits the LocalBinder that an in-process DownLoadService returns;
        // UpdateDialogClickListener checks the stored service for null before using it.
        DownLoadService.LocalBinder binder = (DownLoadService.LocalBinder) service;
        activity.downloadService = binder.getService();
    }
}
