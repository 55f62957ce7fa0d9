/*
 * Stores and reads the app's image lists in the SQLite tables made by DBHelper: favorites,
 * usage-counted common images, made images, hot images and hot templates. Every method builds a
 * fresh DBHelper from the given Context, opens the database, runs one statement or one
 * transaction, and closes it before returning, so no connection is held between calls. Writes use
 * replace, so a row with an existing primary key overwrites the old row instead of failing.
 * Readers map cursor columns by position into BaseImage or HotTemplateImage objects and return an
 * empty list when a table has no rows.
 */
package com.solmezo.emoticons.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.mode.HotTemplateImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 描述：用来管理数据相关的东西
 */
public class ImageDao {
	/**
	 * Eagerly created singleton; the class has no instance fields, so the shared object carries no
	 * state between calls.
	 */
	private static ImageDao instance = new ImageDao();
	private ImageDao(){
		
	}
	public static synchronized ImageDao getInstance(){
		return instance;
	}
	
	/**
	 * 添加我的收藏
	 * @param url
	 */
	public void addCollection(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", url);
		// Because url is the primary key, adding the same url twice leaves a single row.
		db.replace("t_collection", null, values);
		db.close();
	}
	
	/**
	 * 获取我的收藏
	 * @param context
	 */
	public List<BaseImage> getCollections(Context context){
		List<BaseImage> result = new ArrayList<BaseImage>();
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM t_collection",null);
		while(cur.moveToNext()){
			// Column 0 is url, the table's only column.
			String url = cur.getString(0);
			BaseImage image = new BaseImage();
			image.setUrl(url);
			result.add(image);
		}
		cur.close();
		db.close();
		return result;
	}
	
	/**
	 * 移除我的收藏
	 * @param context
	 * @param url
	 */
	public void removeCollection(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("t_collection", "url=?", new String[]{ url });
		db.close();
	}
	
	/**
	 * 判断是否已收藏 
	 * @param context
	 * @param url
	 * @return
	 */
	public boolean isCollected(Context context,String url){
		boolean result = false;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM t_collection WHERE url = ?", new String[]{url});
		// url is the primary key, so at most one row can match; any row means the image is
		// collected.
		if(cur.moveToNext()){
			result = true;
		}
		cur.close();
		db.close();
		return result;
	}
	
	/**
	 * 获取常用图片使用次数
	 * @param context
	 * @param url
	 * @return
	 */
	public int getCommonCount(Context context,String url){
		int count = 0;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM t_common WHERE url = ?", new String[]{url});
		if(cur.moveToNext()){
			// Column 1 is count; a url with no row gives 0.
			count = cur.getInt(1);
		}
		cur.close();
		db.close();
		return count;
	}
	
	/**
	 * 增加常用图片计数
	 * @param context
	 * @param url
	 */
	public void incrementCommonCount(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", url);
		// The current count is read through getCommonCount, which opens and closes its own
		// connection. For example, a url stored with count 3 is rewritten with 4, and an unseen
		// url starts at 1.
		values.put("count", getCommonCount(context, url)+1);
		db.replace("t_common", null, values);
		db.close();
	}
	
	/**
	 * 移除常用图片
	 * @param context
	 * @param url
	 */
	public void removeCommon(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("t_common", "url=?", new String[]{ url });
		db.close();
	}
	
	/**
	 * 获取常用图片列表
	 * @param context
	 * @return
	 */
	public List<BaseImage> getCommonImages(Context context){
		List<BaseImage> result = new ArrayList<BaseImage>();
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		// Most used first, so the list reflects how often incrementCommonCount was called per url.
		Cursor cur = db.rawQuery("SELECT * FROM t_common ORDER BY count DESC",null);
		while(cur.moveToNext()){
			String url = cur.getString(0);
			BaseImage image = new BaseImage();
			image.setUrl(url);
			result.add(image);
		}
		cur.close();
		db.close();
		return result;
	}
	
	
	/**
	 * 增加制作图片
	 * @param context
	 * @param url
	 */
	public void addMake(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", url);
		db.replace("t_make", null, values);
		db.close();
	}
	
	/**
	 * 移除制作图片
	 * @param context
	 * @param url
	 */
	public void removeMake(Context context,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("t_make", "url=?", new String[]{ url });
		db.close();
	}
	
	/**
	 * 获取制作图片列表
	 * @param context
	 * @return
	 */
	public List<BaseImage> getMakeImages(Context context){
		List<BaseImage> result = new ArrayList<BaseImage>();
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM t_make",null);
		while(cur.moveToNext()){
			String url = cur.getString(0);
			BaseImage image = new BaseImage();
			image.setUrl(url);
			result.add(image);
		}
		cur.close();
		db.close();
		return result;
	}
	
	

	/**
	 * 获取热门表情列表
	 * @param context
	 * @return
	 */
	public List<BaseImage> getHotImages(Context context){
		List<BaseImage> result = new ArrayList<BaseImage>();
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		// id is TEXT, so the ordering is by string comparison; for example, "9" sorts before "10"
		// in descending order.
		Cursor cur = db.rawQuery("SELECT * FROM t_hot ORDER BY id DESC",null);
		while(cur.moveToNext()){
			// Columns follow the t_hot definition: index 0 is id and index 1 is url.
			String id = cur.getString(0);
			String url = cur.getString(1);
			BaseImage image = new BaseImage();
			image.setUrl(url);
			image.setId(id);
			result.add(image);
		}
		cur.close();
		db.close();
		return result;
	}
	
	public void addHot(Context context,String id,String url){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", url);
		values.put("id", id);
		db.replace("t_hot", null, values);
		db.close();
	}
	
	public void addHotImages(Context context,List<BaseImage> images){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// The loop runs in one transaction, so all rows are committed together rather than one
		// write per image.
		db.beginTransaction();
		for(BaseImage img:images){
			ContentValues values = new ContentValues();
			values.put("url", img.getUrl());
			values.put("id", img.getId());
			db.replace("t_hot", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public void addHotTemplate(Context context,HotTemplateImage image){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", image.getUrl());
		values.put("id", image.getId());
		// Overwrites any stored count for this id with the value carried by the image.
		values.put("count", image.getCount());
		values.put("content", image.getContent());
		db.replace("t_hot_template", null, values);
		db.close();
	}
	
	public void addHotTemplates(Context context,List<HotTemplateImage> templates){
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// As in addHotImages, one transaction covers the whole list.
		db.beginTransaction();
		for(HotTemplateImage img:templates){
			ContentValues values = new ContentValues();
			values.put("url", img.getUrl());
			values.put("id", img.getId());
			values.put("count", img.getCount());
			values.put("content", img.getContent());
			db.replace("t_hot_template", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	public List<HotTemplateImage> getHotTemplates(Context context){
		List<HotTemplateImage> result = new ArrayList<HotTemplateImage>();
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		// Templates with the highest count come first.
		Cursor cur = db.rawQuery("SELECT * FROM t_hot_template ORDER BY count DESC",null);
		while(cur.moveToNext()){
			// Indexes 0 to 3 match the t_hot_template column order id, url, count, content.
			String id = cur.getString(0);
			String url = cur.getString(1);
			int count = cur.getInt(2);
			String content = cur.getString(3);
			HotTemplateImage image = new HotTemplateImage();
			image.setUrl(url);
			image.setId(id);
			image.setCount(count);
			image.setContent(content);
			result.add(image);
		}
		cur.close();
		db.close();
		return result;
	}
	
	
	
	
	
}
