package com.baidu.trace;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Baidu trace SDK's background service, which LBSTraceClient starts for a trace
 * and stops with it. Baidu's trace server can't be reached here, so it only runs.
 */
public class LBSTraceService extends Service {
	public static final String EXTRA_SERVICE_ID = "serviceId";
	public static final String EXTRA_ENTITY_NAME = "entityName";
	public static final String EXTRA_TRACE_TYPE = "traceType";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
