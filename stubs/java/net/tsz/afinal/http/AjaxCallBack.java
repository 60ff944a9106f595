/*
 * Lacks the progress(boolean, int) switch and rate that afinal's class has.
 */
package net.tsz.afinal.http;

/**
 * Stands in for afinal's AjaxCallBack (net.tsz.afinal.http), which can't be had here: the callbacks
 * FinalHttp.download reports to, each on the main thread. Subclasses override those they need.
 */
public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	/** count: the whole length (-1 when the server names none); current: the bytes received so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
