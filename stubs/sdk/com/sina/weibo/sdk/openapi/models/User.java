// Stand-in for the microblog SDK: user profile parsed from JSON text.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
	public String idstr;
	public String name;
	public String location;
	public String avatar_hd;

	/** Returns null for null or malformed JSON. */
	public static User parse(String json) {
		if (json == null)
			return null;
		try {
			JSONObject o = new JSONObject(json);
			User u = new User();
			u.idstr = o.optString("idstr");
			u.name = o.optString("name");
			u.location = o.optString("location");
			u.avatar_hd = o.optString("avatar_hd");
			return u;
		} catch (JSONException e) {
			return null;
		}
	}
}
