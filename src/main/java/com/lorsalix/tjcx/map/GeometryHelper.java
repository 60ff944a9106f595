/*
 * Draws shapes on a Baidu map in one fixed style. It holds the map and a context, and drawPolyline
 * turns a list of points into a 5-pixel green polyline overlay. The caller keeps that overlay so
 * it can remove it later.
 */
package com.lorsalix.tjcx.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import hzst.android.R;

import java.util.List;

/**
 * 几何图形辅助类。
 */
public class GeometryHelper {
	private BaiduMap baiduMap;
	private Context context;
	
	public GeometryHelper(BaiduMap baiduMap,Context context){
		this.baiduMap = baiduMap;
		this.context = context;
	}
	
	/**
	 * 方法功能：绘制折线
	 * @Precition：至少有两个点
	 * 		@param points 点的结合
	 * @return 绘制到百度地图上得到的Overlay实例
	 */
	public Overlay drawPolyline(List<LatLng> points){
		Overlay overlay = null;
		try {
			// With fewer than two points nothing is drawn and null is returned, so callers must
			// check the result. Any exception is also swallowed and gives null.
			if (points.size() >= 2 ) {
				// 构建用户绘制折線選項的對象
				OverlayOptions ooPolyline = new PolylineOptions().width(5).color(
						this.context.getResources().getColor(R.color.bg_green))
						.points(points);
				// 将折线选项加入到地图中
				overlay = this.baiduMap.addOverlay(ooPolyline);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return overlay;
	}
	
	public void drawArc(List<LatLng> points){
		points.size();
	}

}
