/*
 * Defines what a base activity must offer shared code: its context and application, the login-user
 * preferences, status-bar notifications, connectivity and location checks, an online-state flag, a
 * shared progress dialog and starting or stopping a service.
 */
package com.zenleno.inf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

public interface IBaseActivity {

	public abstract void checkMemoryCard();

	public abstract Context getContext();

	public abstract SharedPreferences getLoginUserSharedPre();
	public abstract void PushNotification(int iconId, String title, String text,
			Class<?> clazz, String to);
	public abstract boolean validateInternet();
	public abstract boolean hasLocationNetWork();
	public abstract boolean hasInternetConnected();
	public abstract boolean hasLocationGPS();
	/**
	 * Callers read this value back through getUserOnlineState; implementers choose where it is
	 * kept.
	 */
	public abstract void setUserOnlineState(boolean state);
	public abstract boolean getUserOnlineState();
	public abstract ProgressDialog getProgressDialog();
	public abstract void startService();
	public abstract void stopService();

	public abstract Application getApplication();
}
