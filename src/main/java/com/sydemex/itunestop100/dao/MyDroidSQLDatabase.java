/*
 * Wraps a SQLiteOpenHelper: callers call open() to get a writable database, use it through the
 * getter, then call close(). The getter returns null before open().
 */
package com.sydemex.itunestop100.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDroidSQLDatabase {

	private SQLiteOpenHelper sqlLiteOpenHelper;
	private SQLiteDatabase sqlLiteDatabase;
	
	public MyDroidSQLDatabase(Context context) {
		this.sqlLiteOpenHelper = new MyDroidSQLiteOpenHelper(context);
	}

	public void open() {
		this.sqlLiteDatabase = sqlLiteOpenHelper.getWritableDatabase();
	}

	public void close() {		
		// Needs a prior open(), since sqlLiteDatabase is unset until then.
		sqlLiteDatabase.close();
	}
	
	public SQLiteDatabase getSqlLiteDatabase(){
		return this.sqlLiteDatabase;
	}

}
