package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JDZJ/Resource/<ADJUNCTGUID>: the bytes of that notice attachment (its "text" in data
 * "notice.attachments", as UTF-8); 404 for an unknown GUID.
 */
public class Resource implements BackendServer.Endpoint {
	private final JSONObject data;

	public Resource(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONArray attachments = data.getJSONObject("notice").getJSONArray("attachments");
		for (int i = 0; i < attachments.length(); i++) {
			if (attachments.getJSONObject(i).getString("ADJUNCTGUID").equals(r.segment("JDZJ/Resource/", 0))) {
				return attachments.getJSONObject(i).getString("text").getBytes("UTF-8");
			}
		}
		return null;
	}
}
