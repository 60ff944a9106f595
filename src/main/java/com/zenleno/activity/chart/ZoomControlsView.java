/*
 * Provides plus and minus zoom buttons for a Baidu map. The two-argument constructor inflates the
 * buttons, setMapView attaches the map and records its zoom limits, and each click zooms by one
 * level. controlZoomShow greys out and disables a button once the current zoom reaches the
 * matching limit. It runs after each click, on every map status change and when the map is
 * attached. setMapView must be called before the first click or status check.
 */
package com.zenleno.activity.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.zenleno.activity.R;

/**
 * 自定义地图缩放按钮
 * 
 */
public class ZoomControlsView extends LinearLayout implements View.OnClickListener {

	private LinearLayout llayPlus, llayMinor;
	private ImageView ivPlus, ivMinor;
	private float maxZoomLevel, minZoomLevel;
	private MapStatus mapStatus;
	private BaiduMap baiduMap;

	/**
	 * Only calls the superclass; the button views are built by the two-argument constructor.
	 */
	public ZoomControlsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ZoomControlsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initView();
	}

	private void initView() {
		// Inflated without a parent, then added as this layout's child, so the click targets live
		// inside this view.
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.custom_zoom_controls, null);
		llayPlus = (LinearLayout) view.findViewById(R.id.llay_plus);
		llayMinor = (LinearLayout) view.findViewById(R.id.llay_minor);
		ivPlus = (ImageView) view.findViewById(R.id.iv_plus);
		ivMinor = (ImageView) view.findViewById(R.id.iv_minor);
		llayPlus.setOnClickListener(this);
		llayMinor.setOnClickListener(this);
		this.addView(view);
	}

	@Override
	public void onClick(View v) {
		mapStatus = baiduMap.getMapStatus();
		switch (v.getId()) {
		case R.id.llay_plus:
			// 放大
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom + 1));
			controlZoomShow();
			break;
		case R.id.llay_minor:
			// 缩小
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo( mapStatus.zoom -1));
			controlZoomShow();
			break;
		}
		mapStatus = baiduMap.getMapStatus();
	}

	public void setMapView(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
		this.baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
		// Limits are read once, when the map is attached.
		maxZoomLevel = baiduMap.getMaxZoomLevel();
		minZoomLevel = baiduMap.getMinZoomLevel();
		controlZoomShow();
	}

	/**
	 * Only the ongoing-change callback does work, so gesture zooms on the map also refresh the
	 * button states.
	 */
	BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

		@Override
		public void onMapStatusChangeStart(MapStatus status) {

		}

		@Override
		public void onMapStatusChangeFinish(MapStatus status) {

		}

		@Override
		public void onMapStatusChange(MapStatus status) {
			controlZoomShow();
		}
	};

	/**
	 * With a maximum of 19, a zoom of 19 disables plus, while minus stays enabled as long as the
	 * zoom is above the minimum.
	 */
	private void controlZoomShow() {
		float zoom = baiduMap.getMapStatus().zoom;
		if (zoom >= maxZoomLevel) {
			llayPlus.setBackgroundResource(R.drawable.bg_corner_top_gray);
			llayPlus.setEnabled(false);
		} else {
			llayPlus.setBackgroundResource(R.drawable.bg_corner_top);
			llayPlus.setEnabled(true);
		}
		if (zoom <= minZoomLevel) {
			llayMinor.setBackgroundResource(R.drawable.bg_corner_bottom_gray);
			llayMinor.setEnabled(false);
		} else {
			llayMinor.setBackgroundResource(R.drawable.bg_corner_bottom);
			llayMinor.setEnabled(true);
		}
	}
}
