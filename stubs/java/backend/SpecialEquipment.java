package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the bureau's SpecialEquipment.ashx (the equipment register), from the data's
 * "equipment" rows and their "equipmentInspections" records (joined by SBDJBH):
 * flag=listEquitInfo counts the statistics per equipment type, flag=list pages all equipment,
 * method=listCon pages the matches of UnitCode (registration code), UnitName, Address and SBLX (the
 * kind picked in the app's type tree, e.g. 自动扶梯, matched against the device's name SBMC), and
 * method=listEquit&amp;id= gives one device joined with each of its inspection records.
 */
public class SpecialEquipment implements BackendServer.Endpoint {
	private final JSONObject data;

	public SpecialEquipment(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONArray equipment = data.getJSONArray("equipment");
		if ("listEquitInfo".equals(r.param("flag"))) {
			return statistics(equipment);
		}
		if ("listEquit".equals(r.param("method"))) {
			return BackendServer.list(device(r.param("id")));
		}
		JSONArray rows = new JSONArray();
		for (int i = 0; i < equipment.length(); i++) {
			JSONObject row = equipment.getJSONObject(i);
			if (!"listCon".equals(r.param("method")) || BackendServer.contains(row, "SBZCBH", r.param("UnitCode"))
					&& BackendServer.contains(row, "SYDWMC", r.param("UnitName"))
					&& BackendServer.contains(row, "SYDWDZ", r.param("Address"))
					&& BackendServer.contains(row, "SBMC", r.param("SBLX"))) {
				rows.put(row);
			}
		}
		return BackendServer.list(BackendServer.page(rows, r.param("pageindex")));
	}

	/** The device's row joined with each of its inspection records (the row alone if it has none). */
	private JSONArray device(String id) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray equipment = data.getJSONArray("equipment");
		for (int i = 0; i < equipment.length(); i++) {
			JSONObject device = equipment.getJSONObject(i);
			if (!device.getString("SBDJBH").equals(id)) {
				continue;
			}
			for (JSONObject record : records(id)) {
				JSONObject row = new JSONObject(device.toString());
				for (Iterator<String> keys = record.keys(); keys.hasNext();) {
					String key = keys.next();
					if (!"flow".equals(key)) {
						row.put(key, record.get(key));
					}
				}
				rows.put(row);
			}
			if (rows.length() == 0) {
				rows.put(device);
			}
		}
		return rows;
	}

	private List<JSONObject> records(String id) throws Exception {
		List<JSONObject> records = new ArrayList<JSONObject>();
		JSONArray all = data.getJSONArray("equipmentInspections");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("SBDJBH").equals(id)) {
				records.add(all.getJSONObject(i));
			}
		}
		return records;
	}

	/**
	 * Per equipment type, in the order the types first appear: overdue (CQWJ, in use and the next
	 * inspection date passed), the periodic inspection rate (DJL, in use and not overdue), the
	 * first-time pass rate of its inspection records (YCJYHGL) and the devices being installed
	 * (AZZ, state 0).
	 */
	private String statistics(JSONArray equipment) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		List<String> types = new ArrayList<String>();
		for (int i = 0; i < equipment.length(); i++) {
			if (!types.contains(equipment.getJSONObject(i).getString("SBLX"))) {
				types.add(equipment.getJSONObject(i).getString("SBLX"));
			}
		}
		JSONArray rows = new JSONArray();
		for (String type : types) {
			int inUse = 0, overdue = 0, installing = 0, records = 0, passed = 0;
			for (int i = 0; i < equipment.length(); i++) {
				JSONObject device = equipment.getJSONObject(i);
				if (!type.equals(device.getString("SBLX"))) {
					continue;
				}
				if ("1".equals(device.getString("SYZT_DM"))) {
					inUse++;
					if (device.getString("XCJYRQ").compareTo(today) < 0) {
						overdue++;
					}
				} else if ("0".equals(device.getString("SYZT_DM"))) {
					installing++;
				}
				for (JSONObject record : records(device.getString("SBDJBH"))) {
					records++;
					if ("合格".equals(record.getString("JYJL_MC"))) {
						passed++;
					}
				}
			}
			rows.put(new JSONObject().put("SBLX", type).put("CQWJ", String.valueOf(overdue))
					.put("DJL", percent(inUse - overdue, inUse)).put("YCJYHGL", percent(passed, records))
					.put("AZZ", String.valueOf(installing)));
		}
		return new JSONObject().put("rows", rows).toString();
	}

	private static String percent(int part, int whole) {
		return whole == 0 ? "0%" : String.format("%.1f%%", part * 100.0 / whole);
	}
}
