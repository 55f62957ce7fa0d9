package com.solmezo.emoticons.util;

import android.os.Environment;

import java.io.File;

/**
 * 描述：应用使用的文件夹，位于外部存储下，第一次取用时创建
 */
public class FileUtils {

    private static File getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Emoticons" + File.separator + name);
        // The path is returned whether or not the folders could be made.
        dir.mkdirs();
        return dir;
    }

    /** Images downloaded for a QQ share. */
    public static String getImageDir() {
        return getDir("image").getAbsolutePath();
    }

    /** The downloaded update APK. */
    public static String getDownloadDir() {
        return getDir("download").getAbsolutePath();
    }

    /** Glide's disk cache. */
    public static String getCacheDir() {
        return getDir("cache").getAbsolutePath();
    }

    /** Built GIFs. */
    public static String getMakeDir() {
        return getDir("make").getAbsolutePath();
    }

    /** Built PNGs, beside the GIFs: both are the user's made images. */
    public static String getSaveDir() {
        return getMakeDir();
    }

    /**
     * 缓存大小，例如 "1.5M"
     */
    public static String getCacheSize() {
        long size = 0;
        // Only entries directly in the folder are summed; e.g. 1572864 bytes give "1.5M".
        for (File file : new File(getCacheDir()).listFiles()) {
            size += file.length();
        }
        // Uses the default locale, so some devices write a comma, as "1,5M".
        return String.format("%.1fM", size / 1024.0 / 1024.0);
    }

    public static void clearCache() {
        for (File file : new File(getCacheDir()).listFiles()) {
            // File.delete fails on a non-empty folder, so subfolders may stay.
            file.delete();
        }
    }
}
