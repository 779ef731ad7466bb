/*
 * Parses a login reply into a fresh Login whose uid and token sit beside the common status and
 * msg.
 */
package cn.draravik.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a login: the user's uid and token.
 */
public class Login extends BaseParser<Login> {
	int uid;
	String token;

	@Override
	public Login parseJSON(String jsonStr) throws JSONException {
		Login login = new Login();
		JSONObject jo = readStatus(login, jsonStr);
		// Missing keys give uid 0 and an empty token, since optInt and optString fall back to
		// defaults.
		login.uid = jo.optInt("uid");
		login.token = jo.optString("token");
		return login;
	}

	public int getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "Login [status=" + status + ", msg=" + msg + ", uid=" + uid + ", token=" + token + "]";
	}
}
