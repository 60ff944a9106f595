package com.baidu.trace;

import android.content.Context;

/**
 * Stand-in for the Baidu trace SDK's Trace: which entity of which trace service is tracked.
 */
public class Trace {
	final Context context;
	final long serviceId;
	final String entityName;
	final int traceType;

	public Trace(Context context, long serviceId, String entityName, int traceType) {
		this.context = context;
		this.serviceId = serviceId;
		this.entityName = entityName;
		this.traceType = traceType;
	}
}
