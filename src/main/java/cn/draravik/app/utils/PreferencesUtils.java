/*
 * Reads and writes strings and ints in one private preferences file, which is looked up again on
 * each call.
 */
package cn.draravik.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings and ints on the app's one preferences file.
 */
public class PreferencesUtils {

	public static final String PREFERENCE_NAME = "xls_preferences";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defaultValue) {
		return preferences(context).getString(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously and blocks the calling thread until the file is saved; each
		// put is its own separate commit.
		preferences(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		// Reading a key that was stored as another type throws ClassCastException.
		return preferences(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).commit();
	}
}
