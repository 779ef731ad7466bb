/*
 * Turns a server JSON reply into a ZiliaoList. status and msg are copied for every reply. Only
 * when status equals "OK" is each "list" element read into a Ziliao (id, title, type_name, sub_id)
 * and "count" stored. Missing fields fall back to optInt's 0 and optString's "".
 */
package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZiliaoList extends BaseParser<ZiliaoList> {
	List<Ziliao> list;
	int count;
	@Override
	public ZiliaoList parseJSON(String jsonStr) throws JSONException {
		// A new instance is filled and returned, and the receiver is left untouched, so any
		// ZiliaoList can serve as the parser for NetUtil.
		ZiliaoList ziliaoList = new ZiliaoList();
		JSONObject jsonObject = new JSONObject(jsonStr);
		if (jsonObject != null) {
			String status = jsonObject.optString("status");
			ziliaoList.setStatus(status);
			ziliaoList.setMsg(jsonObject.optString("msg"));
			// For any other status, such as the "Failed" replies NetUtil builds, list stays null
			// and count stays 0, so callers should check the status before calling getList().
			if ("OK".equals(status)) {
				JSONArray ziliaoja = jsonObject.optJSONArray("list");
				List<Ziliao> ziliaos = new ArrayList<Ziliao>();
				for (int i = 0; i < ziliaoja.length(); i++) {
					Ziliao ziliao = new Ziliao();
					JSONObject jo = ziliaoja.getJSONObject(i);
					ziliao.setId(jo.optInt("id"));
					ziliao.setTitle(jo.optString("title"));
					ziliao.setType_name(jo.optString("type_name"));
					ziliao.setSub_id(jo.optInt("sub_id"));
					ziliaos.add(ziliao);
				}
				ziliaoList.setList(ziliaos);
				// count is taken from the top-level object, not from the array length, so it can
				// differ from list.size().
				ziliaoList.setCount(jsonObject.optInt("count"));
				return ziliaoList;
			}
		}
		return ziliaoList;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Ziliao> getList() {
		return list;
	}

	public void setList(List<Ziliao> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "ZiliaoList [list=" + list + ", count=" + count + "]";
	}

	
	
	
}
