package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map/Ashx/Coordinate.ashx: the track upload. Each POST carries the track's Guid, the phone's eid,
 * the upload time and "Date", the points as JSON text ([{"Coordinate":"lng,lat","Time":...}]);
 * falg=start opens the track, run adds to it, end closes it. The points, each with the address
 * sent in the query, are kept under the Guid in "unitTracks"; the answer is the track's point count.
 */
public class Coordinate implements BackendServer.Endpoint {
	private final JSONObject data;

	public Coordinate(JSONObject data) {
		this.data = data;
	}

	@Override
	public Object answer(Request request) throws Exception {
		String flag = request.param("falg");
		String guid = request.param("Guid");
		if (!flag.matches("start|run|end") || guid.length() == 0) {
			return null;
		}
		synchronized (data) {
			JSONObject tracks = data.getJSONObject("unitTracks");
			JSONObject track = tracks.optJSONObject(guid);
			if (track == null) {
				track = new JSONObject().put("eid", request.param("eid")).put("points", new JSONArray());
				tracks.put(guid, track);
			}
			JSONArray points = new JSONArray(request.param("Date"));
			for (int i = 0; i < points.length(); i++) {
				track.getJSONArray("points").put(points.getJSONObject(i).put("address", request.param("address")));
			}
			track.put("state", flag).put(flag + "Time", request.param("time"));
			return new JSONObject().put("Guid", guid).put("count", track.getJSONArray("points").length()).toString();
		}
	}
}
