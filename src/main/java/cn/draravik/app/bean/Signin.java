package cn.draravik.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a sign-in: the new balance, the days signed in a row and the points it gave.
 */
public class Signin extends BaseParser<Signin> {
	int points;
	int days;
	int checkinPoints;

	@Override
	public Signin parseJSON(String jsonStr) throws JSONException {
		Signin s = new Signin();
		JSONObject jo = readStatus(s, jsonStr);
		s.points = jo.optInt("points");
		s.days = jo.optInt("days");
		s.checkinPoints = jo.optInt("checkinPoints");
		return s;
	}

	public int getPoints() {
		return points;
	}

	public int getDays() {
		return days;
	}

	public int getCheckinPoints() {
		return checkinPoints;
	}
}
