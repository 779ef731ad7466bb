/*
 * Opens the app's SQLite file xls.db and creates the one ziliao table when the file is first made.
 * With version 1 and an empty onUpgrade, raising the version would run no schema change.
 */
package cn.draravik.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.draravik.app.Log;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "xls.db";
    private static final int version = 1;
    private static final String TAG = "DBHelper";
    public DBHelper(Context context) {
        super(context, DB_NAME, null, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        /* 第一张表 */
        try {
        // _id is SQLite's own row key, while id and sub_id identify a server record. updated is
        // declared as text and is parsed back with Long.valueOf in ZiliaoDao.
        db.execSQL("CREATE TABLE IF NOT EXISTS ziliao (_id INTEGER PRIMARY KEY,id INTEGER,title TEXT,type_name TEXT,sub_id INTEGER,updated VARCHAR(20));");
        Log.v(TAG, "Create Table ziliao ok");
        } catch (Exception e) {
        Log.v(TAG, "Create Table ziliao err,table exists.");
        }
    }
    /**
     * 数据库升级的时候会调用这个方法
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
