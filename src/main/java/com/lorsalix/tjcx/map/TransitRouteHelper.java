/*
 * Plans driving, transit or walking routes between two units on a Baidu map, draws the first
 * returned plan and lets the user step through its steps. searchBestRoute clears the previous
 * route and hides the step buttons, then starts an asynchronous search. The result arrives through
 * the listener callbacks on this same object, which store the route and overlay, reset the step
 * cursor and show the buttons again. nodeClick and changeRouteIcon then work on that stored state,
 * and each does nothing until a search has succeeded. The three overlay subclasses read the shared
 * useDefaultIcon flag each time they supply start and end markers.
 */
package com.lorsalix.tjcx.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenleno.activity.R;
import com.zenleno.bean.BaseUnit;

/**
 * One instance handles both starting searches and receiving their results, because the constructor
 * registers it as the search listener.
 */
public class TransitRouteHelper implements OnGetRoutePlanResultListener {

	public static final int TRAFFIC_DRIVE = 1;//驾车
	public static final int TRAFFIC_TRANSIT = 2;//公交
	public static final int TRAFFIC_WALK = 3;//步行

	private Context context;

	/**
	 * When true the overlays return the bundled start and end drawables; when false they return
	 * null.
	 */
	boolean useDefaultIcon = false;
	private BaiduMap mBaidumap = null;
	private Button mBtnPre = null;// 上一个节点
	private Button mBtnNext = null;// 下一个节点
	private TextView popupText = null; // 气泡

	int nodeIndex = -1; // 节点索引,供浏览节点时使用
	/**
	 * Null until a search callback succeeds; nodeClick ignores clicks while it is null.
	 */
	private RouteLine route = null;
	/**
	 * Most recent overlay a search callback drew, kept so changeRouteIcon can redraw it; null
	 * until the first success.
	 */
	private OverlayManager routeOverlay = null;
	private RoutePlanSearch mSearch = null; // 搜索模块

	/**
	 * 构造函数
	 */
	public TransitRouteHelper(Context context,BaiduMap baidamap) {
		this.mBaidumap=baidamap;
		this.context=context;
		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);


		// The context must be an Activity whose current layout holds btn_pre and btn_next, or the
		// cast fails or the buttons are null.
		mBtnPre = (Button) ((Activity)context).findViewById(R.id.btn_pre);// 上一个节点
		mBtnNext = (Button) ((Activity)context).findViewById(R.id.btn_next);// 下一个节点

	}
	/**
	 * 发起路径规划搜索<br>
	 * 
	 */
	public void searchBestRoute(BaseUnit unitStart,BaseUnit unitEnd,int traffic) {

		// 重置浏览节点的路线数据
		route = null;
		// The buttons stay hidden until a callback gets a usable result, so stale steps cannot be
		// browsed while the search runs.
		mBtnPre.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.INVISIBLE);

			// 搜索当前起始点和终点之间的路径规划方案
			PlanNode stNode = PlanNode.withLocation(new LatLng(unitStart
					.getLatitude(), unitStart.getLongitude()));
			PlanNode enNode = PlanNode.withLocation(new LatLng(unitEnd
					.getLatitude(), unitEnd.getLongitude()));

			// Any traffic value other than the three constants starts no search, so route stays
			// null and the buttons stay hidden.
			switch (traffic) {
			case TRAFFIC_DRIVE:
				mSearch.drivingSearch(new DrivingRoutePlanOption()
						.from(stNode).to(enNode));
				break;
			case TRAFFIC_TRANSIT:
				// Transit search needs a city, and this one is fixed rather than taken from the
				// two units.
				mSearch.transitSearch(new TransitRoutePlanOption().from(stNode)
						.city("杭州").to(enNode));
				break;
			case TRAFFIC_WALK:
				mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode)
						.to(enNode));
				break;
			}
	}

	/**
	 * 节点浏览
	 */
	public void nodeClick(View v) {
		if ((route == null || route.getAllStep() == null)) {
			return;
		}
		// An index of -1 means no step has been shown yet, so only "next" can start browsing, and
		// it moves to step 0.
		if (nodeIndex == -1 && v.getId() == R.id.btn_pre) {
			return;
		}
		// 设置节点索引
		if (v.getId() == R.id.btn_next) {
			// For a route of 3 steps, "next" moves the index from -1 to 0, 1 and 2, and further
			// presses return early; "previous" moves it from 2 to 1 and 0, then stops.
			if (nodeIndex < (route.getAllStep().size() - 1)) {
				nodeIndex++;
			} else {
				return;
			}
		} else if (v.getId() == R.id.btn_pre) {
			if (nodeIndex > 0) {
				nodeIndex--;
			} else {
				return;
			}
		}

		// 获取结点坐标
		LatLng nodeLocation = null;
		String nodeTitle = null;
		// The element type depends on which search produced the route, so each of the three step
		// classes is checked to read its entrance point and instruction text.
		Object step = route.getAllStep().get(nodeIndex);
		if (step instanceof DrivingRouteLine.DrivingStep) {
			nodeLocation = ((DrivingRouteLine.DrivingStep) step)
					.getEntrance().getLocation();
			nodeTitle = ((DrivingRouteLine.DrivingStep) step)
					.getInstructions();
		} else if (step instanceof WalkingRouteLine.WalkingStep) {
			nodeLocation = ((WalkingRouteLine.WalkingStep) step)
					.getEntrance().getLocation();
			nodeTitle = ((WalkingRouteLine.WalkingStep) step)
					.getInstructions();
		} else if (step instanceof TransitRouteLine.TransitStep) {
			nodeLocation = ((TransitRouteLine.TransitStep) step)
					.getEntrance().getLocation();
			nodeTitle = ((TransitRouteLine.TransitStep) step)
					.getInstructions();
		}

		if (nodeLocation == null || nodeTitle == null) {
			return;
		}

		// 移动节点至中心
		mBaidumap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
		// show popup
		popupText = new TextView(context);
		popupText.setBackgroundResource(R.drawable.ic_popup);
		popupText.setTextColor(Color.BLACK);
		popupText.setText(nodeTitle);
		mBaidumap.showInfoWindow(new InfoWindow(popupText, nodeLocation, 0));
	}

	/**
	 * 切换路线图标，刷新地图使其生效
	 */
	public void changeRouteIcon(View v) {
		// Nothing can be redrawn before a search has produced an overlay.
		if (routeOverlay == null) {
			return;
		}
		// The label and toast describe the state the flag is about to switch to, not the current
		// one.
		if (useDefaultIcon) {
			((Button) v).setText("自定义起终点图标");
			Toast.makeText(context, "将使用系统起终点图标",Toast.LENGTH_SHORT).show();

		} else {
			((Button) v).setText("系统起终点图");
			Toast.makeText(context, "将使用自定义起终点图",Toast.LENGTH_SHORT).show();

		}
		// The flag must flip before the overlay is re-added, since addToMap asks the subclasses
		// for markers again and they read this flag.
		useDefaultIcon = !useDefaultIcon;
		routeOverlay.removeFromMap();
		routeOverlay.addToMap();
	
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// A new result restarts browsing, so the next "next" press shows the first step.
			nodeIndex = -1;
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			// Only the first returned plan is used, both as the browsable route and as the overlay
			// data.
			route = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaidumap);
			// The overlay also handles marker taps, and routeOverlay keeps it so changeRouteIcon
			// can redraw it.
			mBaidumap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			// Adjusts the map view to the bounds of the drawn route.
			overlay.zoomToSpan();
		}

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			nodeIndex = -1;
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			route = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaidumap);
			mBaidumap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {

		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			nodeIndex = -1;
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			route = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
			routeOverlay = overlay;
			mBaidumap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}		
	}

	/**
	 * The overlay subclasses are inner classes so they can read useDefaultIcon from the helper
	 * each time markers are requested.
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_end);
			}
			return null;
		}
	}

	private class MyTransitRouteOverlay extends TransitRouteOverlay {
		
		public MyTransitRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_end);
			}
			return null;
		}
	}

	private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

		public MyWalkingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.ic_marker_end);
			}
			return null;
		}
	}
}
