/*
 * Sends a form-encoded POST in UTF-8 to urlPath and returns the whole response body, decoded as
 * UTF-8. Request and response both use a plain HttpURLConnection.
 */
package hzst.android.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络数据帮助类。
 */
public class NetworkDataHelper {

	/**
	 * 方法功能：以表单方式（UTF-8）POST数据
	 * @param params 表单字段
	 * @param urlPath 地址
	 * @return 服务器返回的内容
	 */
	public static String doPost(Map<String, Object> params, String urlPath) throws Exception {
		StringBuilder body = new StringBuilder();
		// Keys and values are URL-encoded and joined in the map's iteration order. For example,
		// {a=1, b="x y"} becomes a=1&b=x+y. A null value becomes the text "null" through
		// String.valueOf.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		HttpURLConnection con = (HttpURLConnection) new URL(urlPath).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = con.getOutputStream();
		out.write(bytes);
		out.close();
		// For 4xx and 5xx statuses, getInputStream throws IOException, so this method returns only
		// successful bodies.
		InputStream in = con.getInputStream();
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		in.close();
		// The bytes are decoded only after all of them are read, so a multibyte character split
		// across two reads is still decoded correctly.
		return new String(outStream.toByteArray(), "UTF-8");
	}
}
