package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdviceNote.ashx?method=list&Advice=&Connetion=: stores the feedback in data "system.advice" and
 * answers {"rows":[{"NAME": the advice, "NUMBER": rows stored, "1" or "0" for an empty advice}]}.
 */
public class AdviceNote implements BackendServer.Endpoint {
	private final JSONObject data;

	public AdviceNote(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		if (!"list".equals(r.param("method"))) {
			return null;
		}
		int stored = 0;
		if (r.param("Advice").length() > 0) {
			data.getJSONObject("system").getJSONArray("advice")
					.put(new JSONObject().put("Advice", r.param("Advice")).put("Connetion", r.param("Connetion")));
			stored = 1;
		}
		JSONObject row = new JSONObject().put("NAME", r.param("Advice")).put("NUMBER", String.valueOf(stored));
		return new JSONObject().put("rows", new JSONArray().put(row)).toString();
	}
}
