package mh.xiaolan.zmsms.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.model.Holiday;

/**
 * FileName     : SmsDbManager
 * Description  : 数据库管理类
 */
@SuppressLint("SdCardPath")
public class SmsDbManager {

	/** 单例 */
	private static SmsDbManager instance;

	private SmsDatabaseHelper dbHelper;

	/**
	 * 构造函数
	 */
	private SmsDbManager(Context sContext) {
		// The bundled file is copied before the helper is built. Otherwise the helper could create
		// "sms_db" itself with empty tables, and the copy step would then skip it.
		openDatabase(sContext);
		dbHelper = new SmsDatabaseHelper(sContext);
	}

	public static synchronized SmsDbManager getInstance(Context context) {
		if (instance == null) {
			instance = new SmsDbManager(context);
		}
		System.gc();

		return instance;
	}

	/**
	 * closeDatabase also clears the singleton. The next getInstance builds a new manager and
	 * reruns the copy check.
	 */
	public static void releaseInstance() {
		if (instance != null) {
			instance.closeDatabase();
		}
	}

	public ArrayList<Holiday> getSaysByType(int type) {

		return querySaysByType(type, true);
	}

	public ArrayList<Holiday> getFavorites() {
		ArrayList<Holiday> results = new ArrayList<Holiday>();

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append("sayInfo").append(" where ")
				.append("isfav").append("='" + 1 + "'").append(" order by ")
				.append("_id").append(" desc");

		Cursor sCursor = dbHelper.queryRaw(sb.toString(), null);
		if (sCursor != null) {
			// On an empty result, isAfterLast is true right away, so the loop is skipped and an
			// empty list is returned.
			sCursor.moveToFirst();
			while (!sCursor.isAfterLast()) {
				Holiday item = new Holiday();
				int isfavs = sCursor
						.getInt(sCursor.getColumnIndex("isfav"));
				// favorite is true only when isfav is exactly 1; any other stored value reads as
				// false.
				item.favorite = false;
				if (isfavs == 1) {
					item.favorite = true;
				}

				String content = sCursor.getString(sCursor
						.getColumnIndex("content"));
				item.content = content;

				int id = sCursor.getInt(sCursor.getColumnIndex("_id"));
				item.id = id;

				int type = sCursor.getInt(sCursor.getColumnIndex("type"));
				item.type = type;

				results.add(item);
				sCursor.moveToNext();
			}
			if (sCursor != null) {
				sCursor.close();
			}
			return results;
		} else {
			return results;
		}
	}

	/**
	 * When random is true, rows come back in random order. When false, the newest _id comes
	 * first.
	 */
	public ArrayList<Holiday> querySaysByType(int type, boolean random) {
		ArrayList<Holiday> results = new ArrayList<Holiday>();

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append("sayInfo").append(" where ")
				.append("type").append("='" + type + "'").append(" order by ");

		if (random) {
			sb.append("random()");
		} else {
			sb.append("_id").append(" desc");
		}

		Cursor sCursor = dbHelper.queryRaw(sb.toString(), null);
		if (sCursor != null) {
			sCursor.moveToFirst();
			while (!sCursor.isAfterLast()) {
				Holiday item = new Holiday();
				int isfavs = sCursor
						.getInt(sCursor.getColumnIndex("isfav"));
				item.favorite = false;
				if (isfavs == 1) {
					item.favorite = true;
				}

				String content = sCursor.getString(sCursor
						.getColumnIndex("content"));
				item.content = content;

				int id = sCursor.getInt(sCursor.getColumnIndex("_id"));
				item.id = id;

				int itemType = sCursor.getInt(sCursor.getColumnIndex("type"));
				item.type = itemType;
				results.add(item);
				sCursor.moveToNext();
			}

			if (sCursor != null) {
				sCursor.close();
			}

			return results;
		} else {
			return results;
		}
	}

	// 设置短信的是否为最爱
	public void setFavorite(Holiday holiday, boolean isFavorite) {
		if (holiday != null) {

			String val = String.valueOf(holiday.id);
			String whereClause = "_id" + " = " + "'" + val + "'";

			Cursor sCursor = dbHelper.queryTable("sayInfo", null,
					whereClause, null, null, null, null);
			// The update runs only when a row with this _id exists. Otherwise the table is left
			// unchanged.
			if (sCursor != null && sCursor.getCount() > 0) {
				sCursor.moveToFirst();
				ContentValues cv = new ContentValues();
				if (isFavorite) {
					cv.put("isfav", 1);
				} else {
					cv.put("isfav", 0);
				}

				dbHelper.updateRows("sayInfo", cv,
						whereClause, null);

			}

			if (sCursor != null) {
				sCursor.close();
				// The helper is closed after every call. Later queries work only because
				// getDatabase reopens on a closed handle.
				dbHelper.close();
			}

		}
	}

	public SQLiteDatabase openDatabase(Context context) {
		// The folder is the one the helper opens "sms_db" from, and the file name must agree with
		// the helper's.
		String DATABASE_PATH = context.getDatabasePath("sms_db").getParent();
		String DATABASE_FILENAME = "sms_db";
		String databaseFilename = DATABASE_PATH + '/' + DATABASE_FILENAME;
		File dir = new File(DATABASE_PATH);
		if (!dir.exists())
			dir.mkdir();
		// The raw copy happens only when the file is missing, so an existing database is never
		// overwritten. A copy that fails partway is deleted and the failure passed on, so no partial
		// or empty database takes its place and the next getInstance copies again.
		if (!(new File(databaseFilename)).exists()) {
			InputStream is = context.getResources().openRawResource(R.raw.sms);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(databaseFilename);

				byte[] buffer = new byte[2048];
				int count;
				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}
				is.close();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				new File(databaseFilename).delete();
				throw new RuntimeException(e);
			} finally {
				// Closes both streams on the failure paths too; closing again after success is harmless.
				try {
					is.close();
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				databaseFilename, null);
		// The returned handle is already closed and cannot be queried. Only the copy and create
		// side effects matter.
		db.close();// 记得关闭数据库
		return db;
	}

	public void closeDatabase() {
		// The singleton is cleared before the helper is closed.
		instance = null;
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}
}
