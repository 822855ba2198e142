/*
 * Opens the app's SQLite database at version 1. The first time it is created, it is filled by
 * passing the bundled archive name Itunes100.zip to SQLiteDBDeploy.
 */
package com.sydemex.itunestop100.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sydemex.dbutil.SQLiteDBDeploy;

import java.io.IOException;

public class MyDroidSQLiteOpenHelper extends SQLiteOpenHelper {

	private static final String __DB_NAME = "itunes100.db";
	private static final int __DB_VERSION = 1;

	/**
	 * Kept for onCreate, which the helper calls later, on the first open when the database file
	 * does not yet exist.
	 */
	private Context context;

	public MyDroidSQLiteOpenHelper(Context context) {
		super(context, __DB_NAME, null, __DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqlLiteDb) {
		try {
			SQLiteDBDeploy.deploy(sqlLiteDb, context, "Itunes100.zip");
		} catch (IOException e) {
			// onCreate cannot declare IOException, so the failure is rethrown unchecked and
			// opening the database fails.
			throw new Error(e.getMessage());
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
