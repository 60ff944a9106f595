package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Notice.ashx: flag=listInfo gives a page of the notices (data "notice.rows"), method=listConId the
 * notice with that GUID, method=listAttach the attachments (data "notice.attachments") of the notice
 * with that GUID, each as {"list":[...]} (empty when nothing matches). Notices are listed by
 * CREATETIME, newest first, as a notice service lists them.
 */
public class Notice implements BackendServer.Endpoint {
	private final JSONObject data;

	public Notice(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONObject notice = data.getJSONObject("notice");
		JSONArray rows = newestFirst(notice.getJSONArray("rows"));
		if ("listInfo".equals(r.param("flag"))) {
			return BackendServer.list(BackendServer.page(rows, r.param("pageindex")));
		}
		JSONArray result = new JSONArray();
		if ("listConId".equals(r.param("method"))) {
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getString("GUID").equals(r.param("GUID"))) {
					result.put(rows.getJSONObject(i));
				}
			}
		} else if ("listAttach".equals(r.param("method"))) {
			JSONArray attachments = notice.getJSONArray("attachments");
			for (int i = 0; i < attachments.length(); i++) {
				JSONObject attachment = attachments.getJSONObject(i);
				if (attachment.getString("NOTICEGUID").equals(r.param("GUID"))) {
					result.put(new JSONObject().put("ADJUNCTGUID", attachment.getString("ADJUNCTGUID"))
							.put("ADJUNCTNAME", attachment.getString("ADJUNCTNAME")));
				}
			}
		} else {
			return null;
		}
		return BackendServer.list(result);
	}

	/** The rows by CREATETIME ("yyyy-MM-dd HH:mm", so text order is time order), newest first. */
	private static JSONArray newestFirst(JSONArray rows) throws Exception {
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			sorted.add(rows.getJSONObject(i));
		}
		Collections.sort(sorted, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.optString("CREATETIME").compareTo(a.optString("CREATETIME"));
			}
		});
		return new JSONArray(sorted);
	}
}
