/*
 * Parses the user info reply into a fresh UserInfo and keeps the raw reply text beside the fields,
 * so the whole reply can be stored and parsed again later.
 */
package cn.draravik.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the user info call, keyed as Configs.getJsonFromUserInfo writes it.
 */
public class UserInfo extends BaseParser<UserInfo> {
	int id;
	String token;
	String nickname;
	String avatar;
	String email;
	String phone;
	String qq;
	String province;
	int wenli;
	int points;
	int checkin;
	long lastCheckin;
	String lastShareVersion;
	String json;

	@Override
	public UserInfo parseJSON(String jsonStr) throws JSONException {
		UserInfo u = new UserInfo();
		JSONObject jo = readStatus(u, jsonStr);
		// The input is kept as it came rather than rebuilt, so getJson returns exactly the
		// received text, including status and msg.
		u.json = jsonStr;
		u.id = jo.optInt("id");
		u.token = jo.optString("token");
		u.nickname = jo.optString("nickname");
		u.avatar = jo.optString("avatar");
		u.email = jo.optString("email");
		u.phone = jo.optString("phone");
		u.qq = jo.optString("qq");
		u.province = jo.optString("province");
		u.wenli = jo.optInt("wenli");
		// Absent number keys read as 0 and absent string keys as empty, so a partial reply still
		// parses.
		u.points = jo.optInt("points");
		u.checkin = jo.optInt("checkin");
		// Read as a long, so a millisecond count beyond int range is kept whole;
		// Utils.getDateFromLong takes such a value as milliseconds.
		u.lastCheckin = jo.optLong("lastCheckin");
		u.lastShareVersion = jo.optString("lastShareVersion");
		return u;
	}

	/**
	 * The JSON text this object was parsed from.
	 */
	public String getJson() {
		return json;
	}

	public int getId() {
		return id;
	}

	public String getToken() {
		return token;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getQq() {
		return qq;
	}

	public String getProvince() {
		return province;
	}

	public int getWenli() {
		return wenli;
	}

	public int getPoints() {
		return points;
	}

	public int getCheckin() {
		return checkin;
	}

	public long getLastCheckin() {
		return lastCheckin;
	}

	public String getLastShareVersion() {
		return lastShareVersion;
	}
}
