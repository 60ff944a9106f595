/*
 * Wraps one trace client and one Trace entity so callers can start and stop real-time trace upload
 * with startTraceFlow and stopTraceFlow. The callbacks given to the client do nothing, so start
 * and stop results are not passed on.
 */
package com.lorsalix.tjcx.map;

import android.content.Context;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnStartTraceListener;
import com.baidu.trace.OnStopTraceListener;
import com.baidu.trace.Trace;

/**
 * 实时轨迹追踪帮助类。
 */
public class TraceHelper {

	private LBSTraceClient client;
	private Trace trace;
	
	private static final int traceType = 2;
	// 鹰眼服务ID
	private static final long serviceId = 0L;
	private static final String entityName = "mycar";
	
	private Context context;
	
	
	public TraceHelper(Context context){
		client = new LBSTraceClient(context);
		// The Trace is built once from the fixed serviceId, entity name and traceType. The same
		// instance is passed to both start and stop.
		trace = new Trace(context,serviceId, entityName, traceType);
	}
	
	public void startTraceFlow(){
		OnStartTraceListener startTraceListener = new  OnStartTraceListener(){ 
			/**
			 * 开启轨迹服务回调接口（arg0 : 消息编码，arg1 : 消息内容，详情查看类参考）
			 */
			@Override
			public void onTraceCallback(int arg0, String arg1) {

			}
			
			/**
			 * 轨迹服务推送接口（用于接收服务推送消息，arg0 : 消息类型，arg1 : 消息内容，详情查看类参考）
			 */
			@Override
			public void onTracePushCallback(byte arg0, String arg1) {
				
			}
		};
		client.startTrace(trace,startTraceListener);
	}
	
	public void stopTraceFlow(){
		OnStopTraceListener stopTraceListener = new OnStopTraceListener(){
			/**
			 * 停止轨迹服务回调接口
			 */
			@Override
			public void onStopTraceSuccess() {
				
			}
			/**
			 * arg0 : 错误编码
			 * arg1 : 消息内容
			 */
			@Override
			public void onStopTraceFailed(int arg0, String arg1) {
				
			}
		};
		// Stops the same trace object that startTraceFlow started. The outcome reaches only the
		// empty callbacks above.
		client.stopTrace(trace,stopTraceListener);
	}
	
}
