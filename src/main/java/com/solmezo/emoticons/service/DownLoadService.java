/*
 * Bound service that downloads a URL into the app's download directory on a background thread and
 * reports progress as a notification. Clients bind, get the service through LocalBinder and call
 * startDownload. Each call starts its own DownloadTask thread, which streams the response to a
 * file in 1024-byte chunks and refreshes its notification after every chunk. At 100 percent the
 * notification gets a tap action that broadcasts the saved path to ClickReceiver.
 */
package com.solmezo.emoticons.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadService extends Service {

    private NotificationManager notificationManager;

    private Binder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startDownload(String url) {
        new DownloadTask(url).start();
    }

    private class DownloadTask extends Thread {
        private String url;
        /**
         * The clock value cast to int keeps only its low 32 bits; the result keys this task's
         * notification, so every refresh replaces the same one.
         */
        private int notifyId = (int) System.currentTimeMillis();

        public DownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {

            String title = url.split("/")[url.split("/").length - 1];

            File file = new File(FileUtils.getDownloadDir(), title);
            // An earlier file with the same name is removed so the new download starts from an
            // empty file.
            if (file.exists()) {
                file.delete();
            }

            try {
                URLConnection conn = new URL(url).openConnection();

                int size = conn.getContentLength();
                InputStream is = conn.getInputStream();
                int len = 0;

                byte[] buffer = new byte[1024];
                OutputStream os = new FileOutputStream(file);

                int progress = 0;

                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    progress += len;

                    // The percent is bytes so far over the reported content length, for example
                    // 512000 of 1024000 bytes gives 0.5 * 100 = 50.
                    showNotification(notifyId, (int) ((float) progress / size * 100), title, file.getAbsolutePath());
                }
                os.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showNotification(int id, int progress, String title, String path) {
        Notification notification = new Notification(R.drawable.logo, "开始下载", System.currentTimeMillis());
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.download_notify);
        contentView.setTextViewText(R.id.notificationTitle, title);
        contentView.setProgressBar(R.id.notificationProgress, 100, progress, false);

        notification.contentView = contentView;
        // Only an exact 100 adds the tap action. Request code 0 with FLAG_UPDATE_CURRENT makes
        // completed downloads share one PendingIntent, so its path extra is replaced by the latest
        // one.
        if (progress == 100) {
            Intent intent = new Intent(this, ClickReceiver.class);
            intent.putExtra("path", path);

            PendingIntent p = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(this, "下载完成", "点击安装", p);
        }
        notificationManager.notify(id, notification);
    }
}
