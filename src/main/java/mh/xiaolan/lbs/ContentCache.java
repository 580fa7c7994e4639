/*
 * Process-wide string cache backed by a private preferences file, shared through one lazily
 * created instance.
 */
package mh.xiaolan.lbs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value text cache kept in shared preferences, so it lasts across starts.
 */
public class ContentCache {

	private static ContentCache instance;

	private final SharedPreferences prefs;

	private ContentCache(Context context) {
		prefs = context.getSharedPreferences("content_cache", Context.MODE_PRIVATE);
	}

	public static synchronized ContentCache getInstance(Context context) {
		if (instance == null) {
			// Holds the application context, so the singleton never keeps an activity alive.
			instance = new ContentCache(context.getApplicationContext());
		}
		return instance;
	}

	public String get(String key) {
		// Returns null for a missing key.
		return prefs.getString(key, null);
	}

	public void put(String key, String value) {
		// apply() writes in the background; a null value removes the key.
		prefs.edit().putString(key, value).apply();
	}
}
