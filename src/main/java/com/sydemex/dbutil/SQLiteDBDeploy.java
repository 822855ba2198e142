/*
 * Runs the SQL scripts stored as entries of a zip asset against a database. Each entry is read
 * fully into memory, decoded as UTF-8 and cut at every ';', and each non-blank piece is executed,
 * entry by entry, in zip order.
 */
package com.sydemex.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Builds a database from SQL scripts packed in a zip among the app's assets.
 */
public class SQLiteDBDeploy {

	/** Executes every ';'-separated statement of every entry of the asset zipName, in order. */
	public static void deploy(SQLiteDatabase db, Context context, String zipName) throws IOException {
		try (InputStream in = context.getAssets().open(zipName);
				ZipInputStream zip = new ZipInputStream(in)) {
			while (zip.getNextEntry() != null) {
				ByteArrayOutputStream script = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = zip.read(buffer)) > 0;) {
					script.write(buffer, 0, n);
				}
				// A newline after the last ';' leaves a blank piece: "CREATE TABLE a(x);\n" splits
				// into "CREATE TABLE a(x)" and "\n", and the trim check skips the second.
				for (String statement : script.toString("UTF-8").split(";")) {
					if (statement.trim().length() > 0) {
						db.execSQL(statement);
					}
				}
			}
		}
	}
}
