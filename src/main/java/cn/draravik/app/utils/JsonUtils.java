package cn.draravik.app.utils;

import com.google.gson.Gson;

public class JsonUtils {

	/**
	 * JSON of the bean's fields.
	 */
	public static String getJsonByBean(Object bean) {
		return new Gson().toJson(bean);
	}
}
