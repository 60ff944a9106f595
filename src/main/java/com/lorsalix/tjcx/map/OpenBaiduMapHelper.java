package com.lorsalix.tjcx.map;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * 调起百度地图客户端的帮助类。
 */
public class OpenBaiduMapHelper {

	private Activity activity;

	public OpenBaiduMapHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 方法功能：调起百度地图客户端，从起点导航到终点
	 * @param start 起点（bd09ll坐标）
	 * @param end 终点（bd09ll坐标）
	 */
	public void startNavi(LatLng start, LatLng end) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
				+ start.latitude + "," + start.longitude + "&destination=" + end.latitude + ","
				+ end.longitude + "&coord_type=bd09ll&mode=driving"));
		// The Intent is limited to this one package. If that app is not installed, startActivity
		// throws ActivityNotFoundException.
		intent.setPackage("com.baidu.BaiduMap");
		activity.startActivity(intent);
	}
}
