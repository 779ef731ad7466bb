/*
 * A study material, used both as a list row and as the parser of a material detail reply.
 */
package cn.draravik.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A study material; as a parser it reads the detail reply.
 */
public class Ziliao extends BaseParser<Ziliao> {
	int id;
	String title;
	String type_name;
	int sub_id;
	long updated;
	String content;

	@Override
	public Ziliao parseJSON(String jsonStr) throws JSONException {
		// Only id, title, content and updated are read here; type_name and sub_id stay null and 0
		// on the result unless their setters are called.
		Ziliao z = new Ziliao();
		JSONObject jo = readStatus(z, jsonStr);
		z.id = jo.optInt("id");
		z.title = jo.optString("title");
		z.content = jo.optString("content");
		z.updated = jo.optLong("updated");
		return z;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getSub_id() {
		return sub_id;
	}

	public void setSub_id(int sub_id) {
		this.sub_id = sub_id;
	}

	public long getUpdated() {
		return updated;
	}

	public void setUpdated(long updated) {
		this.updated = updated;
	}

	/**
	 * content has no setter and is filled only by parseJSON.
	 */
	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		// toString leaves out content and updated.
		return "Ziliao [id=" + id + ", title=" + title + ", type_name=" + type_name + ", sub_id=" + sub_id + "]";
	}
}
