package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Personnel.ashx of the back-end stand-in: operating personnel ("personnel" in backend.json) and
 * their certificates ("personnelCerts", tied to a person by USERID). flag=list counts the persons
 * per registering branch; flag=listInfo pages all persons; method=listKey pages those whose name
 * holds keyword; method=listPeson gives one person joined with each certificate; method=Certlist
 * pages one person's certificates.
 */
public class Personnel implements BackendServer.Endpoint {
	private final JSONObject data;

	public Personnel(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		JSONArray persons = data.getJSONArray("personnel");
		if ("list".equals(r.param("flag"))) {
			JSONArray rows = new JSONArray();
			for (Map.Entry<String, Integer> group : count(persons, "CREATEDEPTNAME").entrySet()) {
				rows.put(new JSONObject().put("NAME", group.getKey()).put("SL", String.valueOf(group.getValue()))
						.put("FYZJXT", group.getKey()).put("FYZJ", String.valueOf(group.getValue())));
			}
			return new JSONObject().put("count", String.valueOf(persons.length())).put("rows", rows).toString();
		}
		String method = r.param("method");
		if ("listInfo".equals(r.param("flag")) || "listKey".equals(method)) {
			JSONArray rows = new JSONArray();
			for (int i = 0; i < persons.length(); i++) {
				JSONObject person = persons.getJSONObject(i);
				if (BackendServer.contains(person, "NAME", r.param("keyword"))) {
					JSONArray certs = certs(person.getString("RECORDID"));
					JSONObject cert = certs.length() > 0 ? certs.getJSONObject(0) : new JSONObject();
					rows.put(new JSONObject(person.toString()).put("ZSBH", cert.optString("ZSBH"))
							.put("ZYLB", cert.optString("ZYLB")));
				}
			}
			return BackendServer.list(BackendServer.page(rows, r.param("pageindex")));
		}
		if ("listPeson".equals(method)) {
			JSONArray rows = new JSONArray();
			for (int i = 0; i < persons.length(); i++) {
				JSONObject person = persons.getJSONObject(i);
				if (!person.getString("RECORDID").equals(r.param("userid"))) {
					continue;
				}
				JSONArray certs = certs(r.param("userid"));
				for (int c = 0; c < certs.length(); c++) {
					JSONObject row = new JSONObject(person.toString());
					for (String key : new String[] { "XM", "ZSBH", "PZRQ", "YXRQ" }) {
						row.put(key, certs.getJSONObject(c).getString(key));
					}
					rows.put(row);
				}
			}
			return BackendServer.list(rows);
		}
		if ("Certlist".equals(method)) {
			return BackendServer.list(BackendServer.page(certs(r.param("RECORDID")), r.param("pageindex")));
		}
		return null;
	}

	private JSONArray certs(String userid) throws Exception {
		JSONArray all = data.getJSONArray("personnelCerts");
		JSONArray certs = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("USERID").equals(userid)) {
				certs.put(all.getJSONObject(i));
			}
		}
		return certs;
	}

	/** The number of rows per value of key, in the order the values first appear. */
	static Map<String, Integer> count(JSONArray rows, String key) throws Exception {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < rows.length(); i++) {
			String value = rows.getJSONObject(i).getString(key);
			counts.put(value, counts.containsKey(value) ? counts.get(value) + 1 : 1);
		}
		return counts;
	}
}
