package backend;

import org.json.JSONObject;

/**
 * BaseParam/ApkVersion: the newest app version on the server, {"Version":..., "DownLoadUrl":...},
 * from data "system.apkVersion".
 */
public class ApkVersion implements BackendServer.Endpoint {
	private final JSONObject data;

	public ApkVersion(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request r) throws Exception {
		return data.getJSONObject("system").getJSONObject("apkVersion").toString();
	}
}
