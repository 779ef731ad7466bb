package cn.draravik.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Common {

	/**
	 * Whether dateText, read with pattern, falls on today; false for "", "0" or text that does not
	 * parse.
	 */
	public static boolean isToday(String dateText, String pattern) {
		if (dateText == null || "".equals(dateText) || "0".equals(dateText)) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		try {
			return day.format(format.parse(dateText)).equals(day.format(new Date()));
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * The manifest's versionName.
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * The sign a login sends: the MD5 hex of the platform's id.
	 */
	public static String getLoginSign(String id) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
