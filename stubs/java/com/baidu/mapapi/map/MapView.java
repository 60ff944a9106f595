package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;

/**
 * Stand-in for the Baidu map SDK's MapView: a real view that layouts hold, with the SDK's children
 * (map surface, zoom controls, logo, scale bar; the app removes some by index), its BaiduMap, and
 * taps handed to that map. It draws no map.
 */
public class MapView extends FrameLayout {
	private final BaiduMap map;
	private boolean resumed = true;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SDKInitializer.getContext();
		addView(new View(context));
		addView(new ZoomControls(context));
		addView(new ImageView(context));
		addView(new TextView(context));
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a lifted finger counts, as a tap; drags and pinches move nothing here, though the
		// SDK's view pans and zooms.
		if (resumed && event.getAction() == MotionEvent.ACTION_UP) {
			map.tap((int) event.getX(), (int) event.getY());
		}
		return true;
	}
}
