/*
 * Opens the "sms_db" SQLite database, schema version 2, and routes updates and queries through one
 * cached handle. Creating the database builds the sayInfo and titleInfo tables; updateRows,
 * queryRaw and queryTable each call getDatabase first, which keeps the cached handle while it is
 * open and otherwise reopens it writable or readable as asked.
 */
package mh.xiaolan.zmsms.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SmsDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Shared by every query and update method; set only in getDatabase, which replaces it whenever
	 * it is null or has been closed.
	 */
	private SQLiteDatabase sDb;

	public SmsDatabaseHelper(Context context) {
		super(context, "sms_db", null, 2);
	}

	private void createSayTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		// IF NOT EXISTS lets this run against a file that already holds the table without raising
		// an error.
		sb.append("CREATE TABLE IF NOT EXISTS ").append("sayInfo").append(" ( ")
				.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("content").append(" varchar(300),")
				.append("type").append(" Integer,")
				.append("typew").append(" Integer,")
				.append("isfav").append(" Integer);");
		db.execSQL(sb.toString());
	}

	private void createTitleTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ").append("titleInfo")
				.append(" ( ").append("_id")
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("title").append(" varchar(300),").append("picpath")
				.append(" varchar(300),").append("type")
				.append(" Integer,").append("isbuy")
				.append(" Integer);");

		db.execSQL(sb.toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createSayTable(db);
		createTitleTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 更新数据
	 */
	public int updateRows(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		// Asks for a writable handle; if the cached one is still open it is reused as is, even
		// when it was opened readable.
		getDatabase(true);
		return sDb.update(table, values, whereClause, whereArgs);
	}

	public Cursor queryRaw(String sql, String[] whereArgs) {
		getDatabase(false);
		return sDb.rawQuery(sql, whereArgs);
	}

	public Cursor queryTable(String table, String[] columns, String whereClause,
			String[] whereArgs, String groupBy, String having, String orderBy) {
		getDatabase(false);
		return sDb.query(table, columns, whereClause, whereArgs, groupBy, having,
				orderBy);
	}

	/**
	 * Gets the database. Lazily initializes the database
	 */
	public synchronized SQLiteDatabase getDatabase(boolean writable) {
		if (sDb == null || !sDb.isOpen()) {
			if (writable) {
				try {
					sDb = getWritableDatabase();
				} catch (Exception ex1) {
					// If opening writable throws, a readable handle is cached and returned
					// instead, so the caller gets no exception here.
					sDb = getReadableDatabase();
					return sDb;
				}
			} else {
				sDb = getReadableDatabase();
			}
		}
		return sDb;
	}

}
