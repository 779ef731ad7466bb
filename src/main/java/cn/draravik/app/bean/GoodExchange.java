package cn.draravik.app.bean;

import org.json.JSONException;

/**
 * Reply of an exchange: the new balance; msg says what was exchanged.
 */
public class GoodExchange extends BaseParser<GoodExchange> {
	int points;

	@Override
	public GoodExchange parseJSON(String jsonStr) throws JSONException {
		GoodExchange g = new GoodExchange();
		g.points = readStatus(g, jsonStr).optInt("points");
		return g;
	}

	public int getPoints() {
		return points;
	}
}
