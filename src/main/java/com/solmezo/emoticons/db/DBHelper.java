/*
 * Creates the local SQLite database with five tables at schema version 1. ImageDao builds a new
 * helper for each call and reads cursor columns by position, so it depends on the column order
 * given here.
 */
package com.solmezo.emoticons.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * 描述：数据库帮助类
 */
public class DBHelper extends SQLiteOpenHelper {
	public static String DB_NAME = "emo.db";
	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Readers fetch columns by index, so the order matters: in t_hot_template, index 0 is id,
		// 1 is url, 2 is count and 3 is content.
		db.execSQL("CREATE TABLE t_collection (url TEXT PRIMARY KEY);");
		db.execSQL("CREATE TABLE t_common (url TEXT PRIMARY KEY,count INTEGER);");
		db.execSQL("CREATE TABLE t_make (url TEXT PRIMARY KEY);");
		db.execSQL("CREATE TABLE t_hot (id TEXT PRIMARY KEY,url TEXT);");
		db.execSQL("CREATE TABLE t_hot_template (id TEXT PRIMARY KEY,url TEXT,count INTEGER,content TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
