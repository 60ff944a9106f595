package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the back-end's ServiceInterface/TjtAppInterface/UnitInfo.ashx: the units in
 * backend.json's "units" (each with its contact person and its equipment under "equipment").
 * flag=listInfo pages all units; method=listCon pages the units matching UnitType, UnitCode,
 * UnitName and Address; method=listKey pages the units whose name holds keyword;
 * method=listUnit&SYS_ID= gives one unit, method=listEquitment&SYSID= its equipment.
 */
public class UnitInfo implements BackendServer.Endpoint {
	private final JSONObject data;

	public UnitInfo(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONArray units = data.getJSONArray("units");
		String method = r.param("method");
		JSONArray rows = new JSONArray();
		if ("listUnit".equals(method) || "listEquitment".equals(method)) {
			String id = "listUnit".equals(method) ? r.param("SYS_ID") : r.param("SYSID");
			for (int i = 0; i < units.length(); i++) {
				JSONObject unit = units.getJSONObject(i);
				if (unit.getString("SYS_ID").equals(id)) {
					rows = "listUnit".equals(method) ? rows.put(unit) : unit.getJSONArray("equipment");
				}
			}
			return BackendServer.list(rows);
		}
		for (int i = 0; i < units.length(); i++) {
			JSONObject unit = units.getJSONObject(i);
			boolean match;
			if ("listCon".equals(method)) {
				match = BackendServer.contains(unit, "UNIT_TYPE", r.param("UnitType"))
						&& BackendServer.contains(unit, "UNIT_CODE", r.param("UnitCode"))
						&& BackendServer.contains(unit, "UNIT_NAME", r.param("UnitName"))
						&& BackendServer.contains(unit, "ADDR", r.param("Address"));
			} else if ("listKey".equals(method)) {
				match = BackendServer.contains(unit, "UNIT_NAME", r.param("keyword"));
			} else if ("listInfo".equals(r.param("flag"))) {
				match = true;
			} else {
				return null;
			}
			if (match) {
				rows.put(unit);
			}
		}
		return BackendServer.list(BackendServer.page(rows, r.param("pageindex")));
	}
}
