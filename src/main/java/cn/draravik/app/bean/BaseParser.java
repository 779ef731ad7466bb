package cn.draravik.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply of the app's API: status ("OK" or "Failed") and msg, beside the payload that each
 * subclass reads. parseJSON returns a new object; the one it is called on only names the type.
 */
public abstract class BaseParser<T> {
	String status;
	String msg;

	public abstract T parseJSON(String jsonStr) throws JSONException;

	/**
	 * Copies status and msg of the reply into target and returns the reply for the payload.
	 */
	protected static JSONObject readStatus(BaseParser<?> target, String jsonStr) throws JSONException {
		JSONObject jo = new JSONObject(jsonStr);
		target.setStatus(jo.optString("status"));
		target.setMsg(jo.optString("msg"));
		return jo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
