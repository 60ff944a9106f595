/*
 * Sets up the application when the process starts. It keeps the application context in a static
 * field, installs the crash handler, runs the local data version check and starts the push service
 * in debug mode.
 */
package com.zenleno.activity;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zenleno.data.NativeDataHelper;
import com.zenleno.utils.CrashHandler;

public class MyApplication extends Application {

	private static Context mContext;

	/**
	 * Returns null until onCreate has stored the context.
	 */
	public static Context getContext() {
		return mContext;
	}

	@Override
	public void onCreate() {
		mContext = getApplicationContext();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(mContext);
		NativeDataHelper dataHelper = new NativeDataHelper(mContext);
		dataHelper.checkVersion();

		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}
}
