/*
 * Reports whether there is an active network connection that is available, using
 * ConnectivityManager. A null context or no active network gives false.
 */
package com.zenleno.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检测
 */
public class Network {

	public Network(Context context) {
	}

	/**
	 * @return true 有可用的网络连接
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
}
