/*
 * Builds a Subjects from reply JSON by walking the subjects array and, inside each element, its
 * entrances array, creating a Subject and its Entrance objects along the way.
 */
package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the subjects call: subjects with their entrances.
 */
public class Subjects extends BaseParser<Subjects> {
	List<Subject> subjects = new ArrayList<Subject>();

	@Override
	public Subjects parseJSON(String jsonStr) throws JSONException {
		Subjects s = new Subjects();
		JSONArray ja = readStatus(s, jsonStr).optJSONArray("subjects");
		// Either array may be absent; the loop condition then yields an empty list rather than an
		// exception.
		for (int i = 0; ja != null && i < ja.length(); i++) {
			JSONObject jo = ja.getJSONObject(i);
			Subject subject = new Subject();
			subject.id = jo.optInt("id");
			subject.name = jo.optString("name");
			subject.wenli = jo.optInt("wenli");
			JSONArray entrances = jo.optJSONArray("entrances");
			for (int j = 0; entrances != null && j < entrances.length(); j++) {
				Entrance entrance = new Entrance();
				entrance.show = entrances.getJSONObject(j).optString("show");
				subject.entrances.add(entrance);
			}
			s.subjects.add(subject);
		}
		return s;
	}

	/**
	 * Reads back what JsonUtils.getJsonByBean wrote of a Subjects, whose keys are the reply's.
	 */
	public static Subjects parseJson(String json) throws JSONException {
		// A throwaway instance only supplies the type, since parseJSON returns a new object;
		// status and msg are read back too when the stored text has them.
		return new Subjects().parseJSON(json);
	}

	public List<Subject> getSubjects() {
		return subjects;
	}
}
