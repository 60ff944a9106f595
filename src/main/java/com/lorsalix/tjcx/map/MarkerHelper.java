/*
 * Places markers for BaseUnit records on a Baidu map and shows a text info window when a marker is
 * tapped. createMarker stores the unit in the marker's extra Bundle. After
 * BindOnMarkerClickListener, a tap reads the unit back, builds a TextView, passes it to
 * OnClickMarkerListener and shows it above the marker. Building the view also saves the unit's
 * address to the "data" shared preferences.
 */
package com.lorsalix.tjcx.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenleno.activity.R;
import com.zenleno.bean.BaseUnit;

/**
 * 图标撒点帮助类。
 */
public class MarkerHelper {

	private Context context;
	private BaiduMap baiduMap;
	
	public MarkerHelper(BaiduMap baiduMap, Context context) {
		this.context = context;
		this.baiduMap = baiduMap;
	}
	
	private OnClickMarkerListener onClickMarkerListener;
	public OnClickMarkerListener getOnClickMarkerListener() {
		return onClickMarkerListener;
	}
	public void setOnClickMarkerListener(OnClickMarkerListener onClickMarkerListener) {
		this.onClickMarkerListener = onClickMarkerListener;
	}
	
	public void createMarker(BaseUnit unit){
		LatLng point = new LatLng(unit.getLatitude(), unit.getLongitude());
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(unit.getIcon());
		// 构建MarkerOption, 用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		// 在地图上添加Marker, 并显示
		Marker marker = (Marker) baiduMap.addOverlay(option);
		// 绑定数据
		Bundle bundle = new Bundle();
		// BaseUnit must be Serializable for putSerializable. The click handler reads back the same
		// "unit" key.
		bundle.putSerializable("unit", unit);
		marker.setExtraInfo(bundle);
	}
	
	public void BindOnMarkerClickListener(){
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker marker) {
				// 获得marker中的数据
				Bundle bundle = marker.getExtraInfo();
				View location = getWindowView(bundle);
				// A listener must be set before any tap, because this field is called without a
				// null check.
				MarkerHelper.this.onClickMarkerListener.getView(location);
				
				// 将marker所在的经纬度转换为屏幕坐标并上移，作为InfoWindow位置
				LatLng ll = marker.getPosition();
				Point p = baiduMap.getProjection().toScreenLocation(ll);
				// Moves the anchor 47 screen pixels up so the window sits above the marker icon
				// instead of covering it.
				p.y -= 47;
				LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);
				BitmapDescriptor lobd = BitmapDescriptorFactory.fromView(location);
				// Tapping the window hides it again.
				InfoWindow mInfoWindow = new InfoWindow(lobd, llInfo, 1,
						new InfoWindow.OnInfoWindowClickListener() {
							public void onInfoWindowClick() {
								baiduMap.hideInfoWindow();
							}		
						});
				baiduMap.showInfoWindow(mInfoWindow);
				// Returning true marks the tap as handled.
				return true;
			}
		});	
	}
		
	private View getWindowView(Bundle bundle) {
		BaseUnit unit = (BaseUnit) bundle.getSerializable("unit");
		// 给InfoWindow添加内容
		TextView location = new TextView(this.context);
		location.setBackgroundResource(R.drawable.location_tips);
		location.setPadding(30, 20, 20, 50);
		location.setText("企业名称：" + unit.getUnitName() + 
						"\n地址：" + unit.getAddr() + 
						"\n联系人：" + unit.getCorr_name() + 
						"\n电话：" + unit.getPhone() + "\n");
		location.setTextColor(Color.BLACK);
		
		// Every marker tap overwrites "getAddr" with the tapped unit's address. commit writes it
		// before returning.
		SharedPreferences preferences = this.context.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("getAddr", unit.getAddr());
		editor.commit();
		return location;
	}
		
	
	public interface OnClickMarkerListener{
		public void getView(View view);
	}
}
