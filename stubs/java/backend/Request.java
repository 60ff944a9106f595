package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the back-end stand-in: its path (from the root, without the leading slash) and
 * its parameters, from the query and from a form-encoded body, decoded as UTF-8.
 */
public class Request {
	public final String path;
	private final Map<String, String> params = new HashMap<String, String>();

	/** target: the request line's target (absolute through a proxy), its bytes as ISO-8859-1. */
	Request(String target, byte[] body) throws UnsupportedEncodingException {
		String rest = target.replaceFirst("^[a-zA-Z]+://[^/]*", "");
		int query = rest.indexOf('?');
		path = decode(query < 0 ? rest : rest.substring(0, query)).replaceFirst("^/+", "");
		parse(query < 0 ? null : rest.substring(query + 1));
		parse(new String(body, "ISO-8859-1"));
	}

	/** The parameter's value, trimmed; "" when it is missing. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value.trim();
	}

	public boolean has(String name) {
		return params.containsKey(name);
	}

	/** The path segment after prefix's end, e.g. the id in Device/InspectFlow/<id>. */
	public String segment(String prefix, int index) {
		String[] parts = path.substring(path.indexOf(prefix) + prefix.length()).split("/");
		return index < parts.length ? parts[index] : "";
	}

	private void parse(String raw) {
		if (raw == null || raw.length() == 0) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	/** Percent-decodes, taking raw (un-escaped) non-ASCII bytes as UTF-8 too. */
	static String decode(String raw) {
		try {
			String utf8 = new String(raw.getBytes("ISO-8859-1"), "UTF-8");
			return URLDecoder.decode(utf8, "UTF-8");
		} catch (Exception e) {
			return raw;
		}
	}
}
