package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the warning service ServiceInterface/TjtAppInterface/EquipmentWarn.ashx, which can't
 * be had here. Three kinds of warning from stubs/backend.json: equipment warnings ("equipmentWarnings",
 * type 1), overdue tasks ("overdueTasks", type 2) and certificate warnings ("certificateWarnings",
 * type 3). The statistics are counted from those rows; lists are filtered by the keyword sent and
 * paged by pageindex.
 */
public class EquipmentWarn implements BackendServer.Endpoint {
	private static final String[] EQUIPMENT_KEYS = { "DQMC", "JCRY", "WGSSJL", "JCNR", "JCJG" };
	private static final String[] TASK_KEYS = { "DWMC", "CREATEDEPTNAME", "WORKFLOWNAME", "TASKSTATE" };
	private static final String[] CERTIFICATE_KEYS = { "NAME", "XM", "SZDWMC", "ZSBH" };

	private final JSONObject data;

	public EquipmentWarn(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		String flag = r.param("flag");
		String method = r.param("method");
		String page = r.param("pageindex");
		if ("list".equals(flag)) {
			return new JSONObject().put("rows", count(rows("equipmentWarnings"), "DWLX", false)).toString();
		} else if ("listEquipment".equals(flag)) {
			JSONArray rows = rows("equipmentWarnings");
			return new JSONObject().put("count", String.valueOf(rows.length()))
					.put("rows", count(rows, "SBLB", false)).toString();
		} else if ("listCertificate".equals(flag)) {
			return new JSONObject().put("rows", count(rows("certificateWarnings"), "XM", true)).toString();
		} else if ("listWarn".equals(flag)) {
			return list(rows("equipmentWarnings"), EQUIPMENT_KEYS, "", page);
		} else if ("OverTimelist".equals(flag)) {
			return list(rows("overdueTasks"), TASK_KEYS, "", page);
		} else if ("OverConlist".equals(flag)) {
			return list(rows("overdueTasks"), TASK_KEYS, r.param("overTimekeyword"), page);
		} else if ("showlist".equals(flag)) {
			return list(rows("certificateWarnings"), CERTIFICATE_KEYS, "", page);
		} else if ("listKey".equals(method)) {
			return list(rows("equipmentWarnings"), EQUIPMENT_KEYS, r.param("keyword"), page);
		} else if ("listSearch".equals(method)) {
			return list(rows("certificateWarnings"), CERTIFICATE_KEYS, r.param("keywords"), page);
		} else if ("listConID".equals(method)) {
			return one(rows("equipmentWarnings"), "ID", r.param("ID"));
		} else if ("listOverCon".equals(method)) {
			return one(rows("overdueTasks"), "RECORDID", r.param("RECORDID"));
		} else if ("listTimeout".equals(method)) {
			return one(rows("certificateWarnings"), "RYCZQKID", r.param("UserStuId"));
		}
		return null;
	}

	private JSONArray rows(String key) {
		JSONArray rows = data.optJSONArray(key);
		return rows == null ? new JSONArray() : rows;
	}

	/** One row per value of field, in order of first appearance: NAME and SL (or SUM and PERCENT). */
	private static JSONArray count(JSONArray rows, String field, boolean percent) throws Exception {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < rows.length(); i++) {
			String name = rows.getJSONObject(i).optString(field);
			counts.put(name, counts.containsKey(name) ? counts.get(name) + 1 : 1);
		}
		JSONArray result = new JSONArray();
		DecimalFormat format = new DecimalFormat("0.##");
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			JSONObject row = new JSONObject().put("NAME", entry.getKey());
			if (percent) {
				row.put("SUM", String.valueOf(entry.getValue()));
				row.put("PERCENT", format.format(entry.getValue() * 100.0 / rows.length()));
			} else {
				row.put("SL", String.valueOf(entry.getValue()));
			}
			result.put(row);
		}
		return result;
	}

	/** The page of rows where any of keys contains query ({"list":[]} past the end). */
	private static String list(JSONArray rows, String[] keys, String query, String page) throws Exception {
		JSONArray found = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			for (String key : keys) {
				if (BackendServer.contains(row, key, query)) {
					found.put(row);
					break;
				}
			}
		}
		return BackendServer.list(BackendServer.page(found, page));
	}

	/** The row whose key is id, as a one-row list ({"list":[]} for an unknown id). */
	private static String one(JSONArray rows, String key, String id) throws Exception {
		JSONArray found = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString(key).equals(id)) {
				found.put(rows.getJSONObject(i));
			}
		}
		return BackendServer.list(found);
	}
}
