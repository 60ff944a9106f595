/*
 * Shows emergency-unit markers on a Baidu map and offers location, keyword search and navigation.
 * onCreate initializes the map SDK before inflating the layout. It then runs initBaseData (map,
 * search clients, helpers, receiver), initView and initEvents in that order, because each later
 * step reads fields the earlier one set. intmark fetches the unit list on a background thread and
 * gives a MarkerHelper one freshly built BaseUnit per entry. Search text reaches doSearch, and the
 * POI result callback starts navigation from locationHelper's last fix to the first hit.
 */
package com.zenleno.activity.chart;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.bean.BaseUnit;
import com.zenleno.data.GetWebData;
import com.zenleno.inf.SDKReceiver;
import com.lorsalix.tjcx.map.LocationHelper;
import com.lorsalix.tjcx.map.MarkerHelper;
import com.lorsalix.tjcx.map.OpenBaiduMapHelper;
import com.lorsalix.tjcx.map.TransitRouteHelper;

import hzst.android.view.MySearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急单位信息的活动
 *
 */
public class UnitMapActivity extends BaseActivity implements View.OnClickListener,MySearchView.OnSearchListener,
								OnGetGeoCoderResultListener,OnGetPoiSearchResultListener {
	/**
	 * Loop index for intmark, kept as a field and written from the loader thread; after a load it
	 * equals the list size.
	 */
	public int unitIndex = 0;
	private Activity parentActivity;	//Activity的上下文
	private ImageView iv_mylocation;
	private MapView mapView;
	private BaiduMap baiduMap;
	private ZoomControlsView zcvLocation;
	private MySearchView msvNavigation;

	private ViewGroup stview;
	private SDKReceiver mReceiver;
	private Button btnStart;

	private OpenBaiduMapHelper openBaiduMapHelper;
	private LocationHelper locationHelper;
	private TransitRouteHelper routeHelper;
	
	/**
	 * Geocoder whose answers arrive in onGetGeoCodeResult; created in initBaseData and destroyed
	 * in onDestroy.
	 */
	private GeoCoder mSearch = null;
	/**
	 * POI searcher used by doSearch; its results arrive in onGetPoiResult and
	 * onGetPoiDetailResult.
	 */
	private PoiSearch mPoiSearch = null;	
	
	/**
	 * Null until the my-location icon is first tapped, since only requestLocation creates it;
	 * onDestroy checks for that.
	 */
	public LocationClient locationClient = null;
	
	/**
	 * Last unit built by intmark; each loop pass replaces it with a new object before handing it
	 * to the marker helper.
	 */
	public  BaseUnit  unit = null;
	/**
	 * Starts empty so size() is valid before loading; intmark replaces it with the list from the
	 * web call.
	 */
	public List<BaseUnit> listbase = new ArrayList<BaseUnit>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be initialized with the application context before setContentView inflates
		// the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_unitmap);
		initBaseData();
		initView();
		initEvents();

		//加载单位数据并添加标记
		this.intmark();
	}

	private void intmark(){
		// Created on the UI thread so the click binding after the thread start can be made at
		// once, while markers are added later from the worker.
		final MarkerHelper markerHelper=new MarkerHelper(baiduMap,this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					// If this call or the loop throws, the catch below ends the load with no
					// further markers and no click listener set.
					listbase=GetWebData.getBaseUnit("http://units.example/ServiceInterface/TjtAppInterface/PositionList.ashx?flag=listInfo");
					// The loop index is the field unitIndex, reset to 0 before each load so a
					// repeated call walks the whole new list.
					unitIndex = 0;
					while(unitIndex<listbase.size()){
						// Only name, coordinates, icon, phone, corr_name and address are copied;
						// the unit type is always set to 1 whatever the source entry holds.
						unit = new BaseUnit();
						unit.setUnitName(listbase.get(unitIndex).getUnitName());
						unit.setUnitType(1);
						unit.setLatitude(listbase.get(unitIndex).getLatitude());
						unit.setLongitude(listbase.get(unitIndex).getLongitude());
						unit.setIcon(listbase.get(unitIndex).getIcon());
						unit.setPhone(listbase.get(unitIndex).getPhone());

						unit.setCorr_name(listbase.get(unitIndex).getCorr_name());
						unit.setAddr(listbase.get(unitIndex).getAddr());
						markerHelper.createMarker(unit);
						unitIndex++;
					}
					// Set after all markers exist; a marker click fills the search box with the
					// string stored under getAddr in the data preferences, or an empty string if
					// none was stored.
					markerHelper.setOnClickMarkerListener(new MarkerHelper.OnClickMarkerListener() {
						@Override
						public void getView(View view) {
							SharedPreferences preferences=getSharedPreferences("data", MODE_PRIVATE);
							String getAddrName=preferences.getString("getAddr","");
							msvNavigation.setSetEdText(getAddrName+"");
						}
					});

				} catch (Exception e) {
				}
			}
		}).start();
		// Runs right after the thread starts, so this binding usually happens before the markers
		// are created.
		markerHelper.BindOnMarkerClickListener();
		// Repeats the registration made in initView with the same activity instance.
		msvNavigation.setOnSearchListener(this);
	}
	
	
	@Override
	protected void initBaseData() {
		parentActivity = this;
		// Listens for the SDK's permission-check and network error broadcasts; the receiver is
		// unregistered in onDestroy.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
		iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
		mReceiver = new SDKReceiver();
		parentActivity.registerReceiver(mReceiver, iFilter);
		mapView= (MapView) findViewById(R.id.bmapView);
		stview=(ViewGroup) findViewById(R.id.stview);
		// baiduMap must be set before setLayer and the helpers below, which all use it.
		baiduMap = mapView.getMap();
		setLayer();

		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);

		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		routeHelper = new TransitRouteHelper(parentActivity, baiduMap);
		openBaiduMapHelper = new OpenBaiduMapHelper(parentActivity);

		// The completion callback is empty, so nothing here reacts when locating finishes.
		locationHelper = new LocationHelper(mapView, parentActivity, new LocationHelper.OuterLocationListener() {

			@Override
			public void locationOver() {

			}
		});
		// Starts locating through the helper; its last fix is the navigation origin in both search
		// callbacks.
		locationHelper.location();
		// Runs after setLayer, so its centre and zoom 11 replace the zoom 10 status set there, and
		// traffic is switched on.
		iniv();
	}

	@Override
	protected void initView() {
		// Looked up inside stview, which initBaseData must already have found.
		msvNavigation= (MySearchView) stview.findViewById(R.id.msv_navigation);
		msvNavigation.setOnSearchListener(this);
		zcvLocation= (ZoomControlsView) findViewById(R.id.zcv_location);
		// The zoom control drives baiduMap, so initBaseData must have run first.
		zcvLocation.setMapView(baiduMap);
		iv_mylocation= (ImageView) findViewById(R.id.iv_mylocation);
	}

	@Override
	protected void initEvents() {
		// Tapping empty map closes any open info window; POI taps return false and are not handled
		// here.
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				baiduMap.hideInfoWindow();
			}
		});

		iv_mylocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds and starts a new location client.
				requestLocation();
			}
		});
	}
	
	/**
	 * 线路规划，点击了跳转
	 * @param v
	 */
	public void nodeClick(View v){
		// Passes route-node clicks from the layout to the transit route helper.
		routeHelper.nodeClick(v);
	}
	
	/** 
     * 隐藏掉缩放控件、百度logo、地图比例尺
     */  
    private void setLayer() {
    	//设置地图样式为普通地图
    	baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    	//设置最大和最小zoom值
    	baiduMap.setMaxAndMinZoomLevel(19, 3);
    	//设置地图初始状态
    	baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(10).build()));
    	//去除缩放控件
    	mapView.removeViewAt(1);
        //表示groupView中存在一个子View，即ZoomControls   
        View child = mapView.getChildAt(1);   
        // The index refers to children after the removal above, and the child is hidden only if it
        // is an ImageView or ZoomControls; the next removal counts from the shifted list as well.
        if(child instanceof ImageView || child instanceof ZoomControls){   
            child.setVisibility(View.INVISIBLE);   
        }
        //去除百度logo
        mapView.removeViewAt(2);
    }
    public void  iniv(){
		// Reads the map again from the same MapView that initBaseData used.
		baiduMap=mapView.getMap(); //设置地图图层为普通地图，还可以选为卫星地图，还有支持3d等
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setTrafficEnabled(true);
		//地图初始化居中点的坐标
		LatLng cenpt=new LatLng(29.481161,119.287718);	
		// Zoom 11 lies inside the 3 to 19 range set in setLayer.
		MapStatus mMapStatus=new MapStatus.Builder().target(cenpt).zoom(11).build();
		MapStatusUpdate mMapStatusUpdate=MapStatusUpdateFactory.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		//定位被销毁再回来的情况
		if(locationHelper.isDrawTrack){
			locationHelper.drawTrack(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The track interval is saved before the MapView pauses.
		if(locationHelper.isDrawTrack){
			locationHelper.saveInterval();
		}
		mapView.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases what initBaseData registered and created.
		parentActivity.unregisterReceiver(mReceiver);
		locationHelper.stopLocation();
		if (locationClient != null) {
			locationClient.stop();
		}
		mSearch.destroy();
		mPoiSearch.destroy();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}
	
	public void requestLocation(){
		// A client that is already running is asked for a fix, but a new client is still created
		// and started below, after the old one is stopped.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.d("log", "locClient is null or not started");
		}
		BDLocationListener bdLocationListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {	
				if (location != null && mapView != null) {
					// Direction is fixed at 100 instead of being read from the fix; the accuracy
					// circle uses the fix radius.
					MyLocationData locData = new MyLocationData.Builder()
							.accuracy(location.getRadius())
							// 此处设置开发者获取到的方向信息，顺时针0-360
							.direction(100).latitude(location.getLatitude())
							.longitude(location.getLongitude()).build();
					baiduMap.setMyLocationData(locData);
					// Stops after the first fix, so the map jumps to the user once instead of
					// every 5000 ms.
					locationClient.stop();
					// Zoom 16 centres closely on the fix, well inside the allowed 3 to 19 range.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), // 纬度
							location.getLongitude()), 16);
					baiduMap.animateMapStatus(u);
				}
		}};
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// The old client is stopped before it is replaced, so two clients do not keep running.
		if (locationClient != null) {
			locationClient.stop();
		}
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(bdLocationListener);
		// Must follow the constructor, since setLocationOption configures locationClient itself.
		setLocationOption();
		locationClient.start();
	}
	
	/**
	 * 配置定位定位参数
	 * 
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		// bd09ll returns latitude and longitude that the map can draw directly.
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Milliseconds between fixes; 5000 gives one request every five seconds until stop is
		// called.
		option.setScanSpan(5000); // 设置定位间隔
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
	}

	/**
	 * 搜索，发起检索
	 */
	@Override
	public void doSearch(String curstr) {	
		// Only page 0 of a city search is requested; the answer comes back asynchronously in
		// onGetPoiResult.
		mPoiSearch.searchInCity((new PoiCitySearchOption()).city("杭州").keyword(curstr).pageNum(0));
	}

	/**geo检索回调*/
	@Override
	public void onGetGeoCodeResult(GeoCodeResult res) {
		// Navigation needs both a geocode hit and a current fix from locationHelper; with no fix
		// nothing happens.
		if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(parentActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
		}else{
			//导航
			BDLocation location = locationHelper.getMyLocation();
			if(location != null){
				openBaiduMapHelper.startNavi(new LatLng(location.getLatitude(), location.getLongitude()), res.getLocation());
			}
		}
	}
	/**geo检索回调*/
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {}

	/**poi详情回调*/
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Any error code gives the not-found toast; success shows the detail's name and address.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(parentActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(parentActivity,
					result.getName() + ": " + result.getAddress(),
					Toast.LENGTH_SHORT).show();
		}
	
	}
	/**
	 * 获取poi检索回调
	 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result and RESULT_NOT_FOUND share the same toast; error codes other than the
		// three checked here show nothing.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(parentActivity, "未找到结果", Toast.LENGTH_LONG).show();
		}else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			BDLocation location = locationHelper.getMyLocation();
			if(location != null){
				// The first POI of the page is the navigation target; with no fix from the helper,
				// nothing happens.
				openBaiduMapHelper.startNavi(new LatLng(location.getLatitude(), location.getLongitude()), 
						result.getAllPoi().get(0).location);
			}
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// The ambiguous-keyword message is built from fixed text only.
			String strInfo = ("在");	
				strInfo += "找到结果";
			Toast.makeText(parentActivity, strInfo, Toast.LENGTH_LONG).show();
		}
	}
}
