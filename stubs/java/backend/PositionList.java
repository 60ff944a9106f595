package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PositionList.ashx?flag=listInfo: the units to show on the map, from "unitPositions"; a unit
 * without a position (empty POS_X or POS_Y) is left out. Another flag lists nothing.
 */
public class PositionList implements BackendServer.Endpoint {
	private final JSONObject data;

	public PositionList(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request request) throws Exception {
		JSONArray rows = new JSONArray();
		if ("listInfo".equals(request.param("flag"))) {
			JSONArray units = data.getJSONArray("unitPositions");
			for (int i = 0; i < units.length(); i++) {
				JSONObject unit = units.getJSONObject(i);
				if (unit.optString("POS_X").length() > 0 && unit.optString("POS_Y").length() > 0) {
					rows.put(unit);
				}
			}
		}
		return BackendServer.list(rows);
	}
}
