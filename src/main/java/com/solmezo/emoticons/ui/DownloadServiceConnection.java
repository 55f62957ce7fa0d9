/*
 * When the local binder arrives, stores the DownLoadService instance on the fragment so later
 * download requests can reach it.
 */
package com.solmezo.emoticons.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solmezo.emoticons.service.DownLoadService;

class DownloadServiceConnection implements ServiceConnection {

    final MineFragment fragment;

    DownloadServiceConnection(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A disconnect leaves the fragment's downloadService as it was.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownLoadService.LocalBinder binder = (DownLoadService.LocalBinder) service;
        fragment.downloadService = binder.getService();
    }
}
