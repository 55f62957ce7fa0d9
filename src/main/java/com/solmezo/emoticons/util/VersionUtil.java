/*
 * Detects app updates by comparing the installed package versionCode with one stored in the "DATA"
 * preferences under "CODE". isVersionChanged reads the stored value through getSavedVersionCode,
 * and saveVersionCode records the current one. Calling saveVersionCode after handling a change
 * makes later checks return false until the version changes again.
 */
package com.solmezo.emoticons.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本信息工具类
 *
 */
public class VersionUtil {

	/**
	 * 比较当前app版本是否有变化
	 * @param context
	 * @return
	 */
	public static boolean isVersionChanged(Context context){
		boolean change = false;
		PackageManager manager = context.getPackageManager();
		try {
			// Before any save the stored value defaults to 0, so a first run reports a change
			// unless versionCode is 0. A failed package lookup returns false.
			int last = getSavedVersionCode(context);
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			int now = info.versionCode;
			if(now != last){
				change = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return change;
	}

	/**
	 * 保存当前app版本号
	 * @param context
	 */
	public static void saveVersionCode(Context context){
		
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("CODE", info.versionCode);
			// commit writes synchronously, so the saved code is on disk before this method
			// returns.
			editor.commit();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 读取已保存的版本号
	 */
	public static int getSavedVersionCode(Context context){
		SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		return pref.getInt("CODE", 0);
	}

}
