/*
 * Runs continuous location on a Baidu map, shows the user's position and heading, and records a
 * moving track that is drawn and uploaded in batches. location() starts a LocationClient that
 * calls MyLocationListenner about once per INTERVAL ms. Each fix moves the marker, and a fix with
 * speed above zero is passed to showTrack. showTrack adds points to the interval buffer and
 * filterPoint thins it. Full batches are drawn through GeometryHelper and posted on a background
 * thread by uploadInterval. openDrawTrack needs a stored fix in myLocation; closeDrawTrack uploads
 * the rest and clears the overlays.
 */
package com.lorsalix.tjcx.map;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.bean.Coordinate;
import com.zenleno.utils.Constants;
import com.zenleno.utils.MyOrientationListener;

import hzst.android.util.NetworkDataHelper;
import com.zenleno.utils.PhoneHelper;
import hzst.android.util.SerializeHelper;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 百度地图定位的相关操作。
 */
public class LocationHelper {
	// 定位相关变量
	private BaiduMap mBaiduMap;
	
	private LocationClient mLocClient;
	
	// 是否是本人位置
	private boolean isSelf = true;
	// 当前定位模式
	private MyLocationConfiguration.LocationMode mCurrentMode;
	
	private BDLocation myLocation;
	public BDLocation getMyLocation(){
		return this.myLocation;
	}
	
	private BaseActivity baseActivity;
	
	public void setSelf(boolean isSelf){
		this.isSelf = isSelf;
	}

	// 当前准确精度
	private float mCurrentAccracy;
	// 第一次定位标志位
	private boolean isFirstLoc = true;
	public void setFirstLoc(boolean result){
		this.isFirstLoc = result;
	}

	private String guid;
	private static final String UPLOAD_START = "start";
	private static final String UPLOAD_END = "end";
	private static final String UPLOAD_RUN = "run";
	private static final int INTERVAL = 1000;// 定位时间
	private static final float MIN_SPEED = 0;// 运动最小速度

	/** 用来上传的容器 */
	private Map<String,Object> data;

	private static final int TRACK_SIZE = 5;
	private static final double MIN_DISTANCE = 20.0;
	private static final double MODIFICATION_VALUE_MIN = 5.0;
	private static final long FORCE_DRAW_TIME = 15*1000;

	private MyOrientationListener myOrientationListener;
	private int mXDirection;
	
	//上传间隔
	private String intervalKey;

	/**
	 * @param context 当前环境上下文
	 */
	public LocationHelper(Context context) {
		// This constructor sets only the context. showLocation then returns early because
		// mBaiduMap is null, and the draw and upload paths rely on fields that only the other
		// constructor sets.
		this.context = context;
	}

	/**
	 * @param mapView 地图试图
	 * @param context 当前环境上下文
	 * @param listener 外部监听者
	 */
	public LocationHelper(MapView mapView, Context context, OuterLocationListener listener) {
		mBaiduMap = mapView.getMap();
		this.context = context;
		this.outerLocationListener = listener;
		// The context must be a BaseActivity, because uploadInterval logs through it and casts it
		// to Activity for PhoneHelper.
		this.baseActivity = (BaseActivity) context;
		this.geometryHelper = new GeometryHelper(mBaiduMap,this.context);
	}
	
	/**
	 * 方法功能：初始化定位
	 */
	public void location() {
		// Without a map the client still runs, and fixes still reach the listener and update
		// myLocation.
		if (mBaiduMap != null) {
			mBaiduMap.setMyLocationEnabled(true);
		}
		mLocClient = new LocationClient(this.context);
		// 注册定位监听
		mLocClient.registerLocationListener(myListener);
		// 定位客户端选项
		LocationClientOption option = new LocationClientOption();
		// 打开GPS
		option.setOpenGps(true);
		// 设置坐标类型
		option.setCoorType("bd09ll");
		// 设置投射间隔
		option.setScanSpan(INTERVAL);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		
		// The direction sensor starts with location so that showLocation can rotate the marker
		// using mXDirection.
		initOritationListener();
	}
	
	/**
	 * 方法功能：显示定位图标
	 * @param pBdLocation
	 * 		百度地图定位信息
	 */
	public void showLocation(BDLocation pBdLocation){
		if (mBaiduMap == null)
			return;
		MyLocationData locData = new MyLocationData.Builder().accuracy(pBdLocation.getRadius())
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(mXDirection).latitude(pBdLocation.getLatitude())
				.longitude(pBdLocation.getLongitude()).build();

		//设置地图中指定的定位数据
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
		BitmapDescriptorFactory
				.fromResource(R.drawable.navi_map_gps_locked);
		// This runs on every fix and again on every orientation change. The position shown comes
		// from the location passed in, while the direction comes from the last sensor reading.
		mBaiduMap.setMyLocationData(locData);
	}
	
	/**
	 *  方法功能：绘制轨迹
	 *  @param pBdLocation
	 *  	百度地图提供的位置信息
	 *  @param pInterval
	 *  	指定数据库的键
	 */
	private void showTrack(BDLocation pBdLocation,String pInterval) {
		// 把坐标存在数组
		intervalKey = pInterval;
		
		// Works in two modes, chosen by BaseActivity.isForeground. In the background, each full
		// batch is copied to totalInterval and uploaded without drawing. In the foreground,
		// totalInterval is discarded and each batch is drawn, then uploaded.
		Coordinate p = new Coordinate(pBdLocation.getLatitude(), pBdLocation.getLongitude(), pBdLocation.getTime());
		if(!BaseActivity.isForeground){
			interval.add(p);
			
			filterPoint(interval);

			System.out.println(interval.size()+"~~~");
				
			// Example: with isDrawTrack true, the fifth surviving point triggers the flush. The
			// five points go into totalInterval, are sent with flag "run", and the buffer empties.
			if(interval.size()==TRACK_SIZE&&isDrawTrack){
				totalInterval.addAll(interval);
				uploadInterval(UPLOAD_RUN);
				System.out.println("上传(后台)~~~");
				interval.clear();
			}
		}else{
			if(totalInterval.size()>0)
				totalInterval.clear();
			if(isDrawTrack)
				interval.add(p);
			
			filterPoint(interval);

			System.out.println(interval.size()+"~~~");

			// A flush happens on a full batch of five, or on at least two points once more than
			// FORCE_DRAW_TIME (15 s) has passed since drawTrack last set nearestTime. For example,
			// three points and 16 s since the last draw are drawn and uploaded now. nearestTime
			// starts at 0, so the time test passes on the first check.
			if((interval.size()==TRACK_SIZE&&isDrawTrack)||(interval.size()>1&&isDrawTrack&&System.currentTimeMillis() - nearestTime > FORCE_DRAW_TIME)){
				drawTrack(false);
				
				// The last point is kept as the first point of the next batch, so the polylines
				// drawn one after another join without a gap.
				Coordinate temp = interval.get(interval.size()-1);
				uploadInterval(UPLOAD_RUN);
				System.out.println("上传(前台)~~~");
				interval.clear();
				interval.add(temp);
			}
		}
	}
	
	/**
	 * 方法功能：对轨迹上传前的过滤。
	 * 		@param pInterval  轨迹
	 */
	private void filterPoint(List<Coordinate> pInterval){
		//过滤重复点
		for(int i = 0 ; i < pInterval.size() ; i++){
			// The first pass removes any point closer than MODIFICATION_VALUE_MIN (5 m) to the
			// point before it. Stepping i back after a removal keeps the index on the element that
			// moved into slot i, so a run of close points shrinks to its first point. The list is
			// changed in place, which is how showTrack sees the result.
			if(i > 0){
				Coordinate p1 = pInterval.get(i-1);
				Coordinate p2 = pInterval.get(i);
				if(DistanceUtil.getDistance(p1.convertToLatLng(),p2.convertToLatLng()) < MODIFICATION_VALUE_MIN){
					pInterval.remove(p2);
					i--;//i值回溯
				}
			}
		}
		
		//五点过滤
		int size = pInterval.size();
		// The second pass acts only on a list of exactly TRACK_SIZE. If none of points 1 to 4 is
		// more than MIN_DISTANCE (20 m) from point 0, the batch counts as standing still and is
		// replaced by point 0 alone. For example, five points all within 12 m of the first become
		// one point, so showTrack does not flush.
		if(size==TRACK_SIZE){
			Coordinate p1 = pInterval.get(0);
			for(int i = 0 ; i < size ; i++){
				if(i > 0){
					Coordinate p2 = pInterval.get(i);
					if(DistanceUtil.getDistance(p1.convertToLatLng(),p2.convertToLatLng()) > MIN_DISTANCE)
						break;
				}
				// Reaching the last index means the loop never broke, so every point was within 20
				// m of the first.
				if(i == size-1){
					pInterval.clear();
					pInterval.add(p1);
				}
			}
		}
	}

	private List<Overlay> overlays = new ArrayList<Overlay>();
	private long nearestTime;
	
	private Context context;
	private OuterLocationListener outerLocationListener;
	private GeometryHelper geometryHelper;

	/**
	 * 方法功能：绘制轨迹
	 * 若后台，则绘制所有点，否则每五个点绘制一次
	 * @param isInBackground 判定后台指定
	 */
	public void drawTrack(boolean isInBackground){
		// Draws totalInterval when true and the current batch when false. Each call adds a new
		// overlay to overlays so that clearTrack can remove them all.
		List<LatLng> latLngPolygon = new ArrayList<LatLng>();
		List<Coordinate> inter ;
		if(isInBackground)
			inter = totalInterval;
		else 
			inter = interval;
		
		for (Coordinate l : inter) {
			latLngPolygon.add(new LatLng(l.getLatitude(), l
					.getLongitude()));
		}
		Overlay overlay = geometryHelper.drawPolyline(latLngPolygon);
		if(overlay != null) overlays.add(overlay);
		
		// nearestTime is stamped even when drawPolyline returned null for fewer than two points,
		// which restarts the 15 s forced-draw clock.
		nearestTime = System.currentTimeMillis();
	}
	
	/**
	 * 方法功能：处理后台轨迹
	 */
	public void saveInterval(){
		// Writes totalInterval under the key last passed to showTrack. intervalKey stays null
		// until the first moving fix arrives.
		SerializeHelper helper = new SerializeHelper(this.context, Constants.Preference.NAME_IMS);
		try {
			helper.writeObj(totalInterval, intervalKey);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 方法功能：开始轨迹绘制
	 */
	public void openDrawTrack(){
		// Needs a fix first: myLocation stays null until the listener stores one with isSelf true.
		// Seeding the buffer with the current position makes the first batch begin where tracking
		// began.
		Coordinate p = new Coordinate(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getTime());
		interval.add(p);
		
		// The guid goes with every upload of this session, linking its start, run and end posts
		// together.
		guid = UUID.randomUUID().toString();//随机生成绘制轨迹的标识

		isDrawTrack = true;
		// This start upload carries only the seed point.
		uploadInterval(UPLOAD_START);
	}
	
	/**
	 * 方法功能：结束轨迹绘制
	 */
	public void closeDrawTrack(){
		//结束时最后有坐标上传动作
		if(interval.size() == 0){
			// Makes sure the end upload is always sent, since uploadInterval sends nothing for an
			// empty buffer. This also needs myLocation to be set.
			Coordinate p = new Coordinate(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getTime());
			interval.add(p);
		}
		uploadInterval(UPLOAD_END);
		
		// clearTrack also sets isDrawTrack to false, so showTrack stops adding and flushing
		// points.
		clearTrack();
		interval.clear();
	}
	
	/**
	 * showTrack reads this flag. It is set only by openDrawTrack and cleared by clearTrack.
	 */
	public boolean isDrawTrack = false;
	
	/**
	 * 方法功能：清除轨迹
	 */
	public void clearTrack(){
		isDrawTrack = false;
		for(Overlay overlay : overlays){
			overlay.remove();
		}
		overlays.clear();
	}
	
	public void stopLocation(){
		// location() must have run first, because mLocClient and myOrientationListener are created
		// there.
		mLocClient.stop();
		((SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(myOrientationListener);
	}
	
	/**
	 * interval is the current batch, shared by showTrack, filterPoint, drawTrack and
	 * uploadInterval. totalInterval gathers background batches for drawTrack(true) and
	 * saveInterval, and it empties on the next foreground fix.
	 */
	private List<Coordinate> interval = new ArrayList<Coordinate>();
	private List<Coordinate> totalInterval = new ArrayList<Coordinate>();

	/**
	 * 上传轨迹
	 */
	public void uploadInterval(final String flag) {
		// Only the current batch is sent, as a JSON array built by hand. One point gives
		// [{"Coordinate": "lng,lat","Time":"..."}], with longitude before latitude.
		if (interval.size() != 0) {
			StringBuffer sb = new StringBuffer("");
			sb.append("[");
			for (Coordinate location : interval) {
				sb.append("{");
				sb.append("\"Coordinate\": \"" + location.getLongitude() + ","
						+ location.getLatitude() + "\"");
				sb.append(",");
				sb.append("\"Time\":\"" + location.getTime() + "\"");
				sb.append("}");
				sb.append(",");
			}
			// Removes the comma after the last object; the size check ensures there is at least
			// one object.
			sb.setLength(sb.length() - 1);
			sb.append("]");
			data = new HashMap<String, Object>();
			data.put("Date", sb.toString());
			data.put("Guid", guid);
			data.put("time", getCurrentTime());
			PhoneHelper phoneHelper = new PhoneHelper((Activity) this.context);
			data.put("eid", phoneHelper.getDeviceId());
			// The thread captures this local reference because the next call replaces data while
			// the thread may still be running.
			final Map<String,Object> upload = data;

			// Each upload runs on a new thread so the network call stays off the calling thread.
			// Failures are only printed, and the batch is not sent again. The address is read from
			// myLocation when the thread runs.
			new Thread() {
				public void run() {
					String url = "http://tracks.example/Map/Ashx/Coordinate.ashx?falg="
							+ flag
							+ "&address="
							+ (myLocation.getAddrStr() == null ? "" : URLEncoder.encode(myLocation.getAddrStr()));
					baseActivity.showLogInfo(BaseActivity.TAG_NET_REQUEST, "\u4e0a\u4f20\ufffd?\ufffd\ufffd\u65f6\u95f4\u7684\u5750\u6807\uff1a" + url);
					try {
						NetworkDataHelper.doPost(upload, url);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}
	
	/**
	 * 方法功能：初始化方向监听器
	 */
	private void initOritationListener() {
		myOrientationListener = new MyOrientationListener(this.context);
		myOrientationListener
				.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
					@Override
					public void onOrientationChanged(float x) {
						// Heading changes are ignored until the first stored fix. After that, each
						// sensor change redraws the marker at the stored location.
						if(myLocation!=null){
							mXDirection = (int) x;
							showLocation(myLocation);
						}
					}
				});
		myOrientationListener.start();
	}
	
	
	/**
	 * @return 返回当前时间
	 */
	private String getCurrentTime() {
		// Uses second precision in the device's default time zone. The same text is used for point
		// times and for the upload's "time" field.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(Long.valueOf(System.currentTimeMillis()));
		return date;
	}

	/**
	 * 定位SDK监听函数
	 */
	private MyLocationListenner myListener = new MyLocationListenner();

	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 位置为空时不处理
			if (location == null)
				return;
			// The SDK's time is replaced with local clock time in the same format that the upload
			// sends.
			location.setTime(getCurrentTime());
			mCurrentAccracy = location.getRadius();
			
			// isFirstLoc is not cleared here, so locationOver fires on every fix until the owner
			// calls setFirstLoc(false).
			if(isFirstLoc && outerLocationListener != null){
				outerLocationListener.locationOver();
			}

			showLocation(location);

			// When isSelf is false, the marker still moves but myLocation keeps the old fix. That
			// fix is used to start tracks, redraw the heading and fill the upload address.
			if (isSelf) {
				myLocation = location;
			}

			// Fixes with speed 0 never reach the track, so a device that is standing still adds no
			// points.
			if (location.getSpeed() > MIN_SPEED) {
				showTrack(location,Constants.Preference.KEY_INTERVAL_I);
			}
		}
	}

	/**
	 * 定位的时候需要在前台等待，请用该接口手动停止前台
	 */
	public interface OuterLocationListener {
		/**
		 * The owner implements this to end its waiting state once fixes arrive.
		 */
		void locationOver();
	}
}
