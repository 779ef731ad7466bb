package cn.draravik.app.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.draravik.app.Log;

/**
 * Material texts cached as files in the app's files folder.
 */
public class ZiliaoCache {

	public static void writeTxtToFile(Context context, String text, String fileName) {
		try {
			Files.write(new File(context.getFilesDir(), fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.e("ZiliaoCache", e.toString());
		}
	}

	/**
	 * The file's text, or "" when it cannot be read.
	 */
	public static String readTextOfFile(Context context, String fileName) {
		try {
			return new String(Files.readAllBytes(new File(context.getFilesDir(), fileName).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Log.e("ZiliaoCache", e.toString());
			return "";
		}
	}

	/**
	 * Whether the file exists and is not older than updated (milliseconds).
	 */
	public static boolean isCache(Context context, String fileName, long updated) {
		File file = new File(context.getFilesDir(), fileName);
		return file.exists() && file.lastModified() >= updated;
	}
}
