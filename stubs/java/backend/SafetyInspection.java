package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the back-end's SafetyInspection.ashx (hidden-danger inspections), from the
 * "inspections" rows of stubs/backend.json, dated by JCRQ (yyyy-MM-dd):
 * listConInfo&years= counts per month (all twelve, in month order, {"rows":[{month,
 * InspectionCount}]}); listCon&year=&month= one month's rows; listKey&keyword=&pageindex= rows whose
 * place (DQMC) or findings contain the keyword, paged; listNote&AdviceId= one record;
 * listUpdate&DealMode=&Supervisor=&UnitType=&MonitorInfo=&EquipmentInfo=&EquipmentType=&UpdateID=
 * stores the handling (labels turned back into codes by "inspectionCodes") and answers NUMBER 1,
 * or 0 for an unknown id.
 */
public class SafetyInspection implements BackendServer.Endpoint {
	private final JSONObject data;

	public SafetyInspection(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONArray rows = data.getJSONArray("inspections");
		String method = r.param("method");
		if ("listConInfo".equals(method)) {
			int[] counts = new int[12];
			for (int i = 0; i < rows.length(); i++) {
				String date = rows.getJSONObject(i).getString("JCRQ");
				if (date.startsWith(r.param("years") + "-")) {
					counts[Integer.parseInt(date.substring(5, 7)) - 1]++;
				}
			}
			JSONArray months = new JSONArray();
			for (int m = 0; m < 12; m++) {
				months.put(new JSONObject().put("month", String.valueOf(m + 1))
						.put("InspectionCount", String.valueOf(counts[m])));
			}
			return new JSONObject().put("rows", months).toString();
		}
		JSONArray found = new JSONArray();
		if ("listCon".equals(method)) {
			String month = r.param("month").length() == 1 ? "0" + r.param("month") : r.param("month");
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getString("JCRQ").startsWith(r.param("year") + "-" + month + "-")) {
					found.put(rows.getJSONObject(i));
				}
			}
			return BackendServer.list(found);
		}
		if ("listKey".equals(method)) {
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				if (BackendServer.contains(row, "DQMC", r.param("keyword"))
						|| BackendServer.contains(row, "WGSSJL", r.param("keyword"))) {
					found.put(row);
				}
			}
			return BackendServer.list(BackendServer.page(found, r.param("pageindex")));
		}
		JSONObject row = find(rows, "listNote".equals(method) ? r.param("AdviceId") : r.param("UpdateID"));
		if ("listNote".equals(method)) {
			return BackendServer.list(row == null ? found : found.put(row));
		}
		if ("listUpdate".equals(method)) {
			if (row != null) {
				JSONObject codes = data.getJSONObject("inspectionCodes");
				row.put("CFJG", code(codes.getJSONObject("CFJG"), r.param("DealMode")));
				row.put("DWLX", code(codes.getJSONObject("DWLX"), r.param("UnitType")));
				row.put("JCRY", r.param("Supervisor"));
				row.put("JCQK", r.param("MonitorInfo"));
				row.put("JCNR", r.param("EquipmentInfo"));
				row.put("EQUIPMENTTYPE", r.param("EquipmentType"));
			}
			JSONObject number = new JSONObject().put("NUMBER", row == null ? "0" : "1");
			return new JSONObject().put("rows", new JSONArray().put(number)).toString();
		}
		return null;
	}

	private static JSONObject find(JSONArray rows, String id) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getString("ID").equals(id)) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	/** The code whose label is the given text; the text itself when it is no known label. */
	private static String code(JSONObject labels, String label) throws Exception {
		Iterator<String> keys = labels.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (labels.getString(key).equals(label)) {
				return key;
			}
		}
		return label;
	}
}
