package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK, which is not on Maven Central. It keeps the debug flag and
 * whether init ran; no push service is contacted.
 */
public class JPushInterface {
	private static boolean debugMode;
	private static boolean initialized;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	/**
	 * Only a flag; JPush's init starts the push service.
	 */
	public static void init(Context context) {
		initialized = true;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
