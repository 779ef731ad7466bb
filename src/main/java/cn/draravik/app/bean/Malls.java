/*
 * Turns the mall reply's goods array into a list of Mall values, one for each array element.
 */
package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the mall call: the goods.
 */
public class Malls extends BaseParser<Malls> {
	List<Mall> goods = new ArrayList<Mall>();

	@Override
	public Malls parseJSON(String jsonStr) throws JSONException {
		Malls m = new Malls();
		JSONArray ja = readStatus(m, jsonStr).optJSONArray("goods");
		// A missing goods array leaves the list empty; getJSONObject throws JSONException if an
		// element is not an object.
		for (int i = 0; ja != null && i < ja.length(); i++) {
			JSONObject jo = ja.getJSONObject(i);
			m.goods.add(new Mall(jo.optInt("id"), jo.optString("name"), jo.optInt("price"),
					jo.optString("unit"), jo.optInt("exchangePoints")));
		}
		return m;
	}

	public List<Mall> getGoods() {
		return goods;
	}
}
