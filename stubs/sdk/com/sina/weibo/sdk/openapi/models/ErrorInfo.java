// Stand-in for the microblog SDK: error reply parsed from JSON text.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
	public String error;

	/** Returns null for null or malformed JSON. */
	public static ErrorInfo parse(String json) {
		if (json == null)
			return null;
		try {
			ErrorInfo info = new ErrorInfo();
			info.error = new JSONObject(json).optString("error");
			return info;
		} catch (JSONException e) {
			return null;
		}
	}
}
