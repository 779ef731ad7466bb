/*
 * Parses a share reply into a fresh object: status and msg, plus the points balance, which is 0
 * when the key is absent.
 */
package cn.draravik.app.bean;

import org.json.JSONException;

/**
 * Reply of a share: the new balance.
 */
public class SigninShare extends BaseParser<SigninShare> {
	int points;

	@Override
	public SigninShare parseJSON(String jsonStr) throws JSONException {
		SigninShare s = new SigninShare();
		s.points = readStatus(s, jsonStr).optInt("points");
		return s;
	}

	public int getPoints() {
		return points;
	}
}
