/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxLocalStorage (the JS localStorage): key/value pairs
 * in the SQLite database "jsb.sqlite", table "data", on the device's storage, as the engine keeps them.
 */
package org.cocos2dx.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Cocos2dxLocalStorage {
    private static final String DATABASE_NAME = "jsb.sqlite";
    private static final String TABLE_NAME = "data";
    private static SQLiteDatabase mDatabase = null;

    private static synchronized SQLiteDatabase database() {
        if (mDatabase == null) {
            Context context = Cocos2dxActivity.getContext();
            mDatabase = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(key TEXT PRIMARY KEY,value TEXT);");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return mDatabase;
    }

    public static void setItem(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        database().replace(TABLE_NAME, null, values);
    }

    public static String getItem(String key) {
        try (Cursor c = database().rawQuery("SELECT value FROM " + TABLE_NAME + " WHERE key=?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static String getKey(int nIndex) {
        try (Cursor c = database().rawQuery("SELECT key FROM " + TABLE_NAME + " ORDER BY rowid LIMIT 1 OFFSET ?",
                new String[]{String.valueOf(nIndex)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static int getLength() {
        try (Cursor c = database().rawQuery("SELECT count(*) FROM " + TABLE_NAME, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
