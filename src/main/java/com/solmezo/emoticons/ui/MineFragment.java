/*
 * Shows the cache size and a set of rows that open other screens, check for an update or clear the
 * cache. onCreateView inflates the layout, attaches one listener per row, shows the cache size and
 * binds DownLoadService, which onDestroy unbinds with the same connection object. Clearing asks
 * for confirmation, then runs on a separate thread behind a progress message; the update check
 * sends the package name to the server together with the installed PackageInfo for the reply.
 */
package com.solmezo.emoticons.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmezo.emoticons.BaseFragment;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.service.DownLoadService;
import com.solmezo.emoticons.util.FileUtils;
import com.solmezo.emoticons.volley.ApiClient;

public class MineFragment extends BaseFragment {

    TextView cacheSizeView;
    private View rootView;
    /**
     * One connection object serves both bindService and unbindService, since unbinding needs the
     * same instance that was bound.
     */
    private ServiceConnection serviceConnection = new DownloadServiceConnection(this);
    /**
     * Never assigned in this class; it stays null unless code outside this class sets it.
     */
    DownLoadService downloadService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_mine, null);
        initViews();
        bindListeners();
        showCacheSize();

        Intent intent = new Intent(getActivity(), DownLoadService.class);
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while this binding
        // lasts.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        return rootView;

    }

    @Override
    public void onDestroy() {
        // Unbinding comes before super.onDestroy, while getActivity() still returns the activity
        // that made the binding.
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    private void initViews() {
        cacheSizeView = (TextView) rootView.findViewById(R.id.tv_cache);
    }

    private void bindListeners() {
        rootView.findViewById(R.id.ll_about).setOnClickListener(new OpenAboutClickListener(this));
        rootView.findViewById(R.id.ll_jcgx).setOnClickListener(new CheckUpdateClickListener(this));
        rootView.findViewById(R.id.ll_qlhc).setOnClickListener(new OpenClearCacheDialogClickListener(this));
        rootView.findViewById(R.id.ll_wdsc).setOnClickListener(new OpenCollectionClickListener(this));
        rootView.findViewById(R.id.ll_wdzz).setOnClickListener(new OpenMineImagesClickListener(this));
    }

    private void showCacheSize() {
        // The size text is read once, when the view is created.
        cacheSizeView.setText(FileUtils.getCacheSize());
    }

    final void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("清理缓存");
        builder.setMessage("确定清理缓存？");
        builder.setPositiveButton("确定", new ClearCacheConfirmListener(this));
        // A null listener on the cancel button only closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    final void clearCache() {
        showProgress("正在清理...");
        // The progress message goes up first, then the cleanup runs on its own thread away from
        // the UI thread.
        new Thread(new ClearCacheRunnable(this)).start();
    }

    final void checkUpdate() {
        showProgress("正在检查更新...");
        PackageManager packMan = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for the basic package data, which is passed to CheckUpdateCallback
            // along with the request.
            packageInfo = packMan.getPackageInfo(getActivity().getPackageName(), 0);
            ApiClient.getNewestVersionInfo(new CheckUpdateCallback(this, packageInfo), getActivity().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showUpdateDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示信息");
        builder.setMessage("发现新版本，是否更新？");
        builder.setNegativeButton("取消", null);
        // The download URL travels with DownloadConfirmClickListener, which is attached only to
        // the confirm button.
        builder.setPositiveButton("立即更新", new DownloadConfirmClickListener(this, url));
        builder.create().show();
    }
}
