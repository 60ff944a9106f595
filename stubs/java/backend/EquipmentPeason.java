package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * EquipmentPeason.ashx of the back-end stand-in: flag=list counts the operating personnel's
 * certificates ("personnelCerts" in backend.json) per equipment type (ZYLB), as SB and SL rows with
 * the total in count.
 */
public class EquipmentPeason implements BackendServer.Endpoint {
	private final JSONObject data;

	public EquipmentPeason(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		if (!"list".equals(r.param("flag"))) {
			return null;
		}
		JSONArray certs = data.getJSONArray("personnelCerts");
		JSONArray rows = new JSONArray();
		for (Map.Entry<String, Integer> type : Personnel.count(certs, "ZYLB").entrySet()) {
			rows.put(new JSONObject().put("SB", type.getKey()).put("SL", String.valueOf(type.getValue())));
		}
		return new JSONObject().put("count", String.valueOf(certs.length())).put("rows", rows).toString();
	}
}
