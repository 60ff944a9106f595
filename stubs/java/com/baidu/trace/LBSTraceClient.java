package com.baidu.trace;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Baidu trace SDK's LBSTraceClient (the SDK can't be had here): starting a trace
 * starts the SDK's background service for its entity, stopping it stops that service, and the
 * listener hears how it went (code 0 started, 10006 already started; stop fails when not started).
 */
public class LBSTraceClient {
	public static final int CODE_STARTED = 0;
	public static final int CODE_ALREADY_STARTED = 10006;
	public static final int CODE_NOT_STARTED = 11002;

	private final Context context;
	private Trace running;

	public LBSTraceClient(Context context) {
		this.context = context;
	}

	public void startTrace(Trace trace, OnStartTraceListener listener) {
		if (running != null) {
			listener.onTraceCallback(CODE_ALREADY_STARTED, "轨迹服务已开启");
			return;
		}
		context.startService(service(trace));
		running = trace;
		listener.onTraceCallback(CODE_STARTED, "轨迹服务开启成功");
	}

	public void stopTrace(Trace trace, OnStopTraceListener listener) {
		if (running != trace) {
			listener.onStopTraceFailed(CODE_NOT_STARTED, "轨迹服务未开启");
			return;
		}
		context.stopService(service(trace));
		running = null;
		listener.onStopTraceSuccess();
	}

	private Intent service(Trace trace) {
		return new Intent(context, LBSTraceService.class)
				.putExtra(LBSTraceService.EXTRA_SERVICE_ID, trace.serviceId)
				.putExtra(LBSTraceService.EXTRA_ENTITY_NAME, trace.entityName)
				.putExtra(LBSTraceService.EXTRA_TRACE_TYPE, trace.traceType);
	}
}
