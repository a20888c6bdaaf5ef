/*
 * Keeps two SQLite tables in database MainDB: ScoreBoard, one row of text fields per finished
 * quiz, and Answered, one row per question id already answered. Each read or insert opens its own
 * handle from the helper. onCreate builds both tables, and onUpgrade and resetDatabase drop and
 * rebuild them, losing all rows.
 */
package com.zalmetix.gkquiz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "MainDB";
	private static final String TABLE_NAME = "ScoreBoard";
	private static final String TABLE_NAME_2 = "Answered";

	public QuizDatabase(Context context) {
		// Schema version 1; a higher number here would make the helper run onUpgrade, which drops
		// both tables.
		super(context, DATABASE_NAME, null, 1);
	}

	/**
	 * Returns every stored answered id as a string, in whatever order the query yields; an empty
	 * table gives an empty list.
	 */
	public ArrayList getAnswered() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME_2, null);
		if (c.moveToFirst()) {
			do {
				list.add(c.getString(c.getColumnIndex("answered")));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}

	/**
	 * An exception is only logged; the method returns normally either way.
	 */
	public void addAnswered(String id) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("answered", id);
			db.insert(TABLE_NAME_2, null, values);
			db.close();
		} catch (Exception e) {
			Log.d("GKQUIZ", "DBERROR - " + e.toString());
		}
	}

	/**
	 * Stores all eight values as text in one ScoreBoard row with a fresh id; it returns false only
	 * when an exception is caught and logged.
	 */
	public boolean saveScore(String time, String attemped, String right,
			String wrong, String grade, String clazz, String level,
			String percent) {

		boolean result = false;
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("time", time);
			values.put("attemped", attemped);
			values.put("right", right);
			values.put("wrong", wrong);
			values.put("grade", grade);
			values.put("class", clazz);
			values.put("level", level);
			values.put("percent", percent);
			db.insert(TABLE_NAME, null, values);
			db.close();
			result = true;
		} catch (Exception ex) {
			Log.d("GKQUIZ", "DBERROR - " + ex.toString());
			result = false;
		}
		return result;
	}

	public ArrayList getScoreBoard() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
		if (c.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				// Each column is kept under its own name, the "attemped" column as "attempted".
				map.put("attempted", c.getString(c.getColumnIndex("attemped")));
				map.put("class", c.getString(c.getColumnIndex("class")));
				map.put("grade", c.getString(c.getColumnIndex("grade")));
				map.put("level", c.getString(c.getColumnIndex("level")));
				map.put("percent", c.getString(c.getColumnIndex("percent")));
				map.put("right", c.getString(c.getColumnIndex("right")));
				map.put("time", c.getString(c.getColumnIndex("time")));
				map.put("wrong", c.getString(c.getColumnIndex("wrong")));
				map.put("id", c.getString(c.getColumnIndex("id")));
				list.add(map);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}

	/**
	 * Scans the full list from getAnswered, so each check reads the whole table; id must not be
	 * null.
	 */
	public boolean isAnswered(String id) {
		boolean result = false;
		ArrayList list = getAnswered();
		for (int i = 0; i < list.size(); i++) {
			if (id.equals(list.get(i))) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Calls onUpgrade directly with the current version and one higher, recreating both tables;
	 * the stored version number is left unchanged.
	 */
	public void resetDatabase() {
		onUpgrade(this.getWritableDatabase(), this.getReadableDatabase()
				.getVersion(), this.getReadableDatabase().getVersion() + 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// These column names are the keys used by saveScore and getScoreBoard, including the
		// attemped spelling.
		db.execSQL("CREATE TABLE "
				+ TABLE_NAME
				+ "(id INTEGER PRIMARY KEY,time TEXT,attemped TEXT,right TEXT,wrong TEXT,grade TEXT,class TEXT,level TEXT,percent TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_NAME_2
				+ "(id INTEGER PRIMARY KEY,answered TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_2);
		onCreate(db);
	}

}
