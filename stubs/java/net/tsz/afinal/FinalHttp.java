package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for afinal's FinalHttp (net.tsz.afinal), which can't be had here: only download, which
 * fetches the URL with HttpURLConnection (so Java's proxy setting applies) on a worker thread into
 * the target file, creating its folder, and reports onStart, onLoading, then onSuccess(file) or
 * onFailure (the HTTP status as errorNo, 0 for an I/O error) on the main thread.
 */
public class FinalHttp {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns nothing, whereas afinal's download returns a handler that can stop the transfer.
	 */
	public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
		callBack.onStart();
		new Thread() {
			@Override
			public void run() {
				File file = new File(target);
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					int status = con.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						fail(new IOException("HTTP " + status), status, con.getResponseMessage());
						return;
					}
					long count = con.getContentLength();
					file.getParentFile().mkdirs();
					InputStream in = con.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					long current = 0;
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						current += len;
						// Posts onLoading after every read of up to 4096 bytes, whereas afinal
						// spaces progress reports by its callback's rate.
						loading(count, current);
					}
					out.close();
					in.close();
					success(file);
				} catch (IOException e) {
					file.delete();
					fail(e, 0, e.getMessage());
				}
			}

			private void loading(final long count, final long current) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onLoading(count, current);
					}
				});
			}

			private void success(final File file) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onSuccess(file);
					}
				});
			}

			private void fail(final Throwable t, final int errorNo, final String strMsg) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(t, errorNo, strMsg);
					}
				});
			}
		}.start();
	}
}
