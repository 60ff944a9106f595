package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer (the SDK can't be had here): keeps the
 * application context that the map views and icon loading use, and names the two broadcasts the
 * SDK sends on a key check or network failure.
 */
public class SDKInitializer {
	/**
	 * This stub never sends these; the SDK sends them on key or network failure.
	 */
	public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "permission check error";
	public static final String SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR = "network error";

	static Context context;

	public static void initialize(Context context) {
		SDKInitializer.context = context.getApplicationContext();
	}

	/** The context given to initialize; the map views need it first. */
	public static Context getContext() {
		if (context == null) {
			throw new IllegalStateException("SDKInitializer.initialize(Context) must come first");
		}
		return context;
	}
}
