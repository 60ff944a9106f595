package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notice.ashx: flag=listInfo gives a page of the notices (data "notice.rows"), method=listConId the
 * notice with that GUID, method=listAttach the attachments (data "notice.attachments") of the notice
 * with that GUID, each as {"list":[...]} (empty when nothing matches).
 */
public class Notice implements BackendServer.Endpoint {
	private final JSONObject data;

	public Notice(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONObject notice = data.getJSONObject("notice");
		if ("listInfo".equals(r.param("flag"))) {
			return BackendServer.list(BackendServer.page(notice.getJSONArray("rows"), r.param("pageindex")));
		}
		JSONArray result = new JSONArray();
		if ("listConId".equals(r.param("method"))) {
			JSONArray rows = notice.getJSONArray("rows");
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
}
