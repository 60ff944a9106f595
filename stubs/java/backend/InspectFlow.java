package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the bureau's Device/InspectFlow/&lt;InspectID&gt;/&lt;ReportID&gt;: the steps ("flow") of
 * the inspection record with that InspectID and ReportID in the data's "equipmentInspections", as a
 * bare array ("[]" for an unknown record).
 */
public class InspectFlow implements BackendServer.Endpoint {
	private final JSONObject data;

	public InspectFlow(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		String inspectId = r.segment("Device/InspectFlow/", 0);
		String reportId = r.segment("Device/InspectFlow/", 1);
		JSONArray records = data.getJSONArray("equipmentInspections");
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (record.getString("InspectID").equals(inspectId) && record.getString("ReportID").equals(reportId)) {
				return record.getJSONArray("flow").toString();
			}
		}
		return "[]";
	}
}
