package com.baidu.trace;

/**
 * Stand-in for the Baidu trace SDK's OnStartTraceListener.
 */
public interface OnStartTraceListener {
	void onTraceCallback(int code, String message);

	void onTracePushCallback(byte type, String message);
}
