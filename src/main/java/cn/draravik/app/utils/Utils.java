package cn.draravik.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	/**
	 * Milliseconds as "yyyy-MM-dd HH:mm:ss", the pattern MainActivity passes to Common.isToday.
	 */
	public static String getDateFromLong(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	public static Drawable getResourcesDrawable(Context context, int id) {
		return context.getResources().getDrawable(id, context.getTheme());
	}

	/**
	 * A mobile number: 11 digits starting with 1.
	 */
	public static boolean isMobileNO(String text) {
		return text != null && text.matches("1\\d{10}");
	}
}
