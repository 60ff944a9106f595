package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the bureau's back-end, which can't be had here: the ServiceInterface/TjtAppInterface
 * *.ashx services, Device/InspectFlow, BaseParam/ApkVersion, the attachment store JDZJ/Resource and
 * the track upload Map/Ashx/Coordinate.ashx. A small HTTP/1.1 server on 127.0.0.1 (plain sockets, as
 * the app sends raw UTF-8 in its query strings) that answers by path and query whatever the host, so the app's fixed hosts stay as written: start() points Java's HTTP
 * proxy setting at it. Its data is read from one plain file, stubs/backend.json (or the file named
 * by the system property backend.data), and kept in memory, where saves change it.
 */
public class BackendServer {
	/** Rows per page of every paged list. */
	public static final int PAGE_SIZE = 10;

	/** Answers one request: a String is sent as UTF-8 JSON text, a byte[] as it is, null as 404. */
	public interface Endpoint {
		Object answer(Request request) throws Exception;
	}

	private final ServerSocket server;
	private final JSONObject data;
	private final Map<String, Endpoint> endpoints = new LinkedHashMap<String, Endpoint>();

	public BackendServer(int port) throws Exception {
		data = new JSONObject(new String(read(new FileInputStream(new File(
				System.getProperty("backend.data", "stubs/backend.json")))), "UTF-8"));
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		// the endpoints, by file name or path prefix
		register("Notice.ashx", new Notice(data));
		register("JDZJ/Resource/", new Resource(data));
		register("BaseParam/ApkVersion", new ApkVersion(data));
		register("AdviceNote.ashx", new AdviceNote(data));
		register("SpecialEquipment.ashx", new SpecialEquipment(data));
		register("Device/InspectFlow/", new InspectFlow(data));
		register("PositionList.ashx", new PositionList(data));
		register("Coordinate.ashx", new Coordinate(data));
		register("EquipmentWarn.ashx", new EquipmentWarn(data));
		register("UnitInfo.ashx", new UnitInfo(data));
		register("Personnel.ashx", new Personnel(data));
		register("EquipmentPeason.ashx", new EquipmentPeason(data));
		register("SafetyInspection.ashx", new SafetyInspection(data));
	}

	private void accept() {
		Thread thread = new Thread("backend-stand-in") {
			@Override
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket socket = server.accept();
						new Thread("backend-request") {
							@Override
							public void run() {
								serve(socket);
							}
						}.start();
					} catch (IOException e) {
						// closed by stop()
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	/** Starts a server on a free port and points http.proxyHost/http.proxyPort at it. */
	public static BackendServer start() throws Exception {
		BackendServer backend = new BackendServer(0);
		backend.accept();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
		System.setProperty("http.nonProxyHosts", "");
		return backend;
	}

	/** Runs the server alone on the given port (default 8090) for a device whose proxy points here. */
	public static void main(String[] args) throws Exception {
		BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		backend.accept();
		System.out.println("backend stand-in on 127.0.0.1:" + backend.getPort());
		Thread.currentThread().join();
	}

	public void stop() throws IOException {
		server.close();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The data file's content, as changed by saves since the start. */
	public JSONObject data() {
		return data;
	}

	/**
	 * key is an endpoint's file name ("UnitInfo.ashx") or a path prefix ("Device/InspectFlow/").
	 */
	public void register(String key, Endpoint endpoint) {
		endpoints.put(key, endpoint);
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			String[] requestLine = line(in).split(" ");
			int length = 0;
			for (String header = line(in); header.length() > 0; header = line(in)) {
				if (header.toLowerCase().startsWith("content-length:")) {
					length = Integer.parseInt(header.substring(15).trim());
				}
			}
			byte[] requestBody = new byte[length];
			in.readFully(requestBody);
			byte[] body = new byte[0];
			String status = "404 Not Found";
			String type = "application/octet-stream";
			try {
				Request request = new Request(requestLine[1], requestBody);
				Endpoint endpoint = find(request.path);
				Object answer = endpoint == null ? null : endpoint.answer(request);
				if (answer instanceof byte[]) {
					body = (byte[]) answer;
					status = "200 OK";
				} else if (answer != null) {
					body = answer.toString().getBytes("UTF-8");
					type = "application/json; charset=utf-8";
					status = "200 OK";
				}
			} catch (Exception e) {
				e.printStackTrace();
				status = "500 Internal Server Error";
			}
			OutputStream out = socket.getOutputStream();
			out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
					+ body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
			out.write(body);
			out.flush();
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** One header line, its bytes taken as ISO-8859-1 (Request decodes the target as UTF-8). */
	private static String line(DataInputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	private Endpoint find(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (endpoints.containsKey(name)) {
			return endpoints.get(name);
		}
		for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
			if (path.startsWith(entry.getKey())) {
				return entry.getValue();
			}
		}
		return null;
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	/** The rows of page pageindex (an empty or unreadable pageindex is page 1). */
	public static JSONArray page(JSONArray rows, String pageindex) throws Exception {
		int page = 1;
		try {
			page = Math.max(1, Integer.parseInt(pageindex.trim()));
		} catch (NumberFormatException e) {
			page = 1;
		}
		JSONArray result = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < rows.length() && i < page * PAGE_SIZE; i++) {
			result.put(rows.get(i));
		}
		return result;
	}

	/** {"list": rows} */
	public static String list(JSONArray rows) throws Exception {
		return new JSONObject().put("list", rows).toString();
	}

	/** True when query is empty or the row's field contains it. */
	public static boolean contains(JSONObject row, String key, String query) {
		return query.length() == 0 || row.optString(key).contains(query);
	}
}
