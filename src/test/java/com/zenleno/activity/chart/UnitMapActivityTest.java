/*
 * Robolectric tests for the unit map screen and its location, route and trace helpers. open runs
 * before each test: it adds an orientation sensor, builds the activity, and keeps the controller,
 * activity, MapView and map in fields read by the helpers. fix sends a GPS fix through the shadow
 * LocationManager after advancing the main looper one second, so fixes come one second apart.
 * Positions are given in metres north of LAT, converted at 111319.49 metres per degree. The tests
 * cover markers from the backend's unitPositions, bubbles, navigation, zoom limits, routes, track
 * drawing, upload and saving, and releasing listeners on close.
 */
package com.zenleno.activity.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceService;
import com.lorsalix.tjcx.map.LocationHelper;
import com.lorsalix.tjcx.map.TraceHelper;
import com.lorsalix.tjcx.map.TransitRouteHelper;
import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.bean.BaseUnit;
import com.zenleno.bean.Coordinate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitMapActivityTest extends BackendTestCase {
	/**
	 * Base position that fix and assertNorth measure from, and the origin the navigation and route
	 * tests expect.
	 */
	private static final double LAT = 29.4786;
	private static final double LNG = 119.2797;
	/**
	 * Kept so tests can drive pause, resume, stop and destroy after setup.
	 */
	private ActivityController<UnitMapActivity> controller;
	private UnitMapActivity activity;
	private MapView mapView;
	private BaiduMap map;

	/** From the home item, as the app opens the map. */
	@Before
	public void open() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Added before the activity is built, so a default orientation sensor exists when the
		// screen registers for compass events and when a test later sends one.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		controller = Robolectric.buildActivity(UnitMapActivity.class, Background.homeItem("单位地图")).setup();
		activity = controller.get();
		mapView = (MapView) activity.findViewById(R.id.bmapView);
		map = mapView.getMap();
		// Settled before any test runs, so markers from the position list are already on the map.
		Background.settle();
	}

	private List<Marker> markers() {
		List<Marker> markers = new ArrayList<Marker>();
		// The overlays' order is kept, which the tests rely on to pair marker i with row i of
		// unitPositions and to take route start and end markers as the last two.
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			}
		}
		return markers;
	}

	private List<Polyline> lines() {
		List<Polyline> lines = new ArrayList<Polyline>();
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof Polyline) {
				lines.add((Polyline) overlay);
			}
		}
		return lines;
	}

	private static BaseUnit unit(Marker marker) {
		// Each marker must carry its BaseUnit as a Serializable under "unit" in its extra-info
		// bundle.
		return (BaseUnit) marker.getExtraInfo().getSerializable("unit");
	}

	private boolean shows(Bitmap bitmap, int drawable) {
		// Compares pixels with a freshly decoded resource, since the marker keeps only a bitmap
		// and not its resource id.
		return bitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable));
	}

	private void tap(int x, int y) {
		// A down and an up at the same point, both at time 0, make a tap with no movement between
		// them.
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A GPS fix metres north of LAT at lng, moving at speed (m/s), a second after the last. */
	private void fix(double metresNorth, double lng, float speed) throws Exception {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		// Metres become degrees of latitude: 30 m north adds 30 / 111319.49, about 0.000269
		// degrees.
		location.setLatitude(LAT + metresNorth / 111319.49);
		location.setLongitude(lng);
		location.setAccuracy(12);
		location.setSpeed(speed);
		// Advancing the clock before the timestamps are read puts each fix one second after the
		// previous one.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		location.setTime(System.currentTimeMillis());
		// Both wall-clock and elapsed-realtime stamps are set, so code reading either sees the
		// same one-second spacing.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		// Settling after the fix lets the map and any track upload it caused be checked right
		// away.
		Background.settle();
	}

	private void assertNorth(double metres, LatLng point) {
		// A tolerance of 1e-7 degrees is about 1.1 cm at 111319.49 metres per degree.
		assertEquals(LAT + metres / 111319.49, point.latitude, 1e-7);
	}

	private JSONObject track() throws Exception {
		JSONObject tracks = backend.data().getJSONObject("unitTracks");
		// Exactly one track must have been stored; its object is returned whatever key it is
		// stored under.
		assertEquals(1, tracks.length());
		return tracks.getJSONObject(tracks.keys().next());
	}

	private LocationHelper trackingHelper() throws Exception {
		// The device id set here must come back as the track's "eid".
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866123045678901");
		LocationHelper helper = new LocationHelper(mapView, activity, new LocationHelper.OuterLocationListener() {
			@Override
			public void locationOver() {
			}
		});
		// location() starts the helper's client first, so the fix below reaches it before drawing
		// is switched on.
		helper.location();
		fix(0, LNG, 2);
		// Tracking is opened after a first fix at speed 2, and the track's state must then read
		// "start".
		helper.openDrawTrack();
		Background.settle();
		return helper;
	}

	@Test
	public void unitsOfThePositionListBecomeMarkersCarryingTheirUnits() throws Exception {
		JSONArray rows = backend.data().getJSONArray("unitPositions");
		List<Marker> markers = markers();
		// Seven markers, one for each row, in row order.
		assertEquals(7, markers.size());
		for (int i = 0; i < markers.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			BaseUnit unit = unit(markers.get(i));
			assertEquals(row.getString("UNIT_NAME"), unit.getUnitName());
			assertEquals(row.getString("ADDR"), unit.getAddr());
			assertEquals(row.getString("CORR_NAME"), unit.getCorr_name());
			assertEquals(row.getString("PHONE"), unit.getPhone());
			// POS_Y is the latitude and POS_X the longitude.
			assertEquals(Double.parseDouble(row.getString("POS_Y")), markers.get(i).getPosition().latitude, 1e-9);
			assertEquals(Double.parseDouble(row.getString("POS_X")), markers.get(i).getPosition().longitude, 1e-9);
		}
	}

	@Test
	public void markerIconFollowsCfjg() throws Exception {
		JSONArray rows = backend.data().getJSONArray("unitPositions");
		int punished = 0;
		for (int i = 0; i < markers().size(); i++) {
			// An empty CFJG selects state1 and any other value state2; three rows have a non-empty
			// CFJG.
			boolean clean = rows.getJSONObject(i).getString("CFJG").isEmpty();
			punished += clean ? 0 : 1;
			assertTrue(shows(markers().get(i).getIcon().getBitmap(), clean ? R.drawable.state1 : R.drawable.state2));
		}
		assertEquals(3, punished);
	}

	@Test
	public void tapOnMarkerShowsBubbleAndFillsSearchBoxTapOnMapHidesIt() throws Exception {
		Marker hospital = markers().get(0);
		Point p = map.getProjection().toScreenLocation(hospital.getPosition());
		// The tap lands 10 pixels above the marker's projected position and must still select that
		// marker.
		tap(p.x, p.y - 10);
		assertEquals("企业名称：建德市人民医院\n地址：建德市新安江街道严州大道599号\n联系人：王建国\n电话：0571-64721234\n",
				((TextView) map.getInfoWindow().getView()).getText().toString());
		// The bubble must sit north of the marker, not on its point.
		assertTrue(map.getInfoWindow().getPosition().latitude > hospital.getPosition().latitude);
		assertEquals("建德市新安江街道严州大道599号",
				((EditText) activity.findViewById(R.id.et_key)).getText().toString());
		// A tap near the corner, away from every marker, must close the bubble.
		tap(5, 5);
		assertNull(map.getInfoWindow());
	}

	@Test
	public void searchingATappedMarkersAddressNavigatesThereFromMyPositionAndAnUnknownPlaceIsNotFound() throws Exception {
		// A fix at LAT, LNG with speed 0 becomes the navigation origin, "29.4786,119.2797" in the
		// URI below.
		fix(0, LNG, 0);
		Point p = map.getProjection().toScreenLocation(markers().get(4).getPosition());
		tap(p.x, p.y - 10);
		assertEquals("建德市新安江街道新安路21号", ((EditText) activity.findViewById(R.id.et_key)).getText().toString());
		activity.findViewById(R.id.btn_search).performClick();
		Background.settle();
		// The search must hand off to the Baidu map app with a direction URI in bd09ll coordinates
		// and driving mode.
		Intent navi = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navi.getAction());
		assertEquals("com.baidu.BaiduMap", navi.getPackage());
		assertEquals("baidumap://map/direction?origin=29.4786,119.2797&destination=29.445,119.305"
				+ "&coord_type=bd09ll&mode=driving", navi.getDataString());

		((EditText) activity.findViewById(R.id.et_key)).setText("西湖");
		activity.findViewById(R.id.btn_search).performClick();
		Background.settle();
		// An address the search cannot resolve gives a toast and starts nothing.
		assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void gpsFixShowsMyLocationWithCompassHeadingAndLocateMeCentresAtZoom16() throws Exception {
		fix(0, LNG, 0);
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[] { 135, 0, 0 }).build());
		MyLocationData data = map.getLocationData();
		assertEquals(LAT, data.latitude, 1e-9);
		assertEquals(LNG, data.longitude, 1e-9);
		assertEquals(135, data.direction, 0);
		assertEquals(12, data.accuracy, 0);
		// A fix alone leaves the zoom at 11; the map is recentred only once locate-me has been
		// tapped.
		assertEquals(11, map.getMapStatus().zoom, 0);

		View word = activity.findViewById(R.id.tv_mylocation); // a tap on the word goes to the button under it
		int[] at = new int[2];
		word.getLocationInWindow(at);
		// Sent through the decor view at the word's centre, so the view tree's hit test picks the
		// view that takes the click.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
					at[0] + word.getWidth() / 2, at[1] + word.getHeight() / 2, 0));
		}
		// After locate-me, the next fix must centre the map on it, 100 m north and at longitude
		// 119.29, at zoom 16.
		fix(100, 119.29, 0);
		assertNorth(100, map.getMapStatus().target);
		assertEquals(119.29, map.getMapStatus().target.longitude, 1e-9);
		assertEquals(16, map.getMapStatus().zoom, 0);
	}

	@Test
	public void zoomAndMyLocationControlsShowTheirWordsAndZoomChangesByOne() {
		String[] words = { "放大", "缩小", "定位" };
		int[] ids = { R.id.tv_plus, R.id.tv_minor, R.id.tv_mylocation };
		for (int w = 0; w < words.length; w++) {
			assertEquals(words[w], ((TextView) activity.findViewById(ids[w])).getText().toString());
			assertTrue(activity.findViewById(ids[w]).isShown());
		}
		View plus = activity.findViewById(R.id.llay_plus);
		View minus = activity.findViewById(R.id.llay_minor);
		// checkedPerformClick refuses a view that is not shown or not enabled, so these clicks
		// also show that the controls are usable.
		shadowOf(plus).checkedPerformClick();
		// From 11, one zoom in gives 12, and two zoom outs then give 10.
		assertEquals(12, map.getMapStatus().zoom, 0);
		shadowOf(minus).checkedPerformClick();
		shadowOf(minus).checkedPerformClick();
		assertEquals(10, map.getMapStatus().zoom, 0);
	}

	@Test
	public void zoomControlsAreGreyedAndDisabledAtTheMapsLimits() {
		View plus = activity.findViewById(R.id.llay_plus);
		View minus = activity.findViewById(R.id.llay_minor);
		// Ends only because plus is disabled at the top limit, which must be zoom 19.
		while (plus.isEnabled()) {
			shadowOf(plus).checkedPerformClick();
		}
		assertEquals(19, map.getMapStatus().zoom, 0);
		assertEquals(R.drawable.bg_corner_top_gray, shadowOf(plus.getBackground()).getCreatedFromResId());
		assertTrue(minus.isEnabled());
		// Likewise ends only when minus is disabled at the bottom limit, zoom 3.
		while (minus.isEnabled()) {
			shadowOf(minus).checkedPerformClick();
		}
		assertEquals(3, map.getMapStatus().zoom, 0);
		assertEquals(R.drawable.bg_corner_bottom_gray, shadowOf(minus.getBackground()).getCreatedFromResId());
		// Leaving the top limit must restore plus's normal background and enable it again.
		assertEquals(R.drawable.bg_corner_top, shadowOf(plus.getBackground()).getCreatedFromResId());
		assertTrue(plus.isEnabled());
	}

	@Test
	public void bestRouteIsDrawnForEachModeAndItsStepsBrowsedWithTheirInstructions() throws Exception {
		TransitRouteHelper routes = new TransitRouteHelper(activity, map);
		View pre = activity.findViewById(R.id.btn_pre);
		View next = activity.findViewById(R.id.btn_next);
		BaseUnit hospital = unit(markers().get(0));
		BaseUnit chemicals = unit(markers().get(2));
		String[] ways = { "驾车", "乘车", "步行" };
		// ways[mode - 1] needs TRAFFIC_DRIVE to be 1 and TRAFFIC_WALK at most 3; each mode repeats
		// the same route checks.
		for (int mode = TransitRouteHelper.TRAFFIC_DRIVE; mode <= TransitRouteHelper.TRAFFIC_WALK; mode++) {
			routes.searchBestRoute(hospital, chemicals, mode);
			// The next button stays invisible until the route answer has been settled.
			assertEquals(View.INVISIBLE, next.getVisibility());
			Background.settle();
			assertEquals(View.VISIBLE, pre.getVisibility());
			assertEquals(View.VISIBLE, next.getVisibility());
			// The newest polyline is the route just drawn: three points from the base position to
			// longitude 119.356.
			List<LatLng> line = lines().get(lines().size() - 1).getPoints();
			assertEquals(3, line.size());
			assertEquals(29.4786, line.get(0).latitude, 1e-9);
			assertEquals(119.356, line.get(2).longitude, 1e-9);

			// The first next centres on the first step at the base position and names it, e.g.
			// "驾车向北7.7公里" for driving.
			routes.nodeClick(next);
			assertEquals(119.2797, map.getMapStatus().target.longitude, 1e-9);
			assertEquals(29.4786, map.getMapStatus().target.latitude, 1e-9);
			assertEquals(ways[mode - 1] + "向北7.7公里", ((TextView) map.getInfoWindow().getView()).getText().toString());
			routes.nodeClick(next);
			assertEquals(29.548, map.getMapStatus().target.latitude, 1e-9);
			assertEquals(ways[mode - 1] + "向东7.4公里", ((TextView) map.getInfoWindow().getView()).getText().toString());
			// A third next past the last step leaves the map at the last step, 29.548, and pre
			// then steps back to the first.
			routes.nodeClick(next);
			assertEquals(29.548, map.getMapStatus().target.latitude, 1e-9);
			routes.nodeClick(pre);
			assertEquals(29.4786, map.getMapStatus().target.latitude, 1e-9);
		}
		List<Marker> markers = markers();
		// The route's start and end markers are the last two overlays, and by default the start
		// does not use ic_marker_start.
		Marker start = markers.get(markers.size() - 2);
		assertFalse(shows(start.getIcon().getBitmap(), R.drawable.ic_marker_start));
		Button change = new Button(activity);
		// The change switches to the custom start and end images, and the button text then offers
		// the system images.
		routes.changeRouteIcon(change);
		assertEquals("将使用自定义起终点图", ShadowToast.getTextOfLatestToast());
		assertEquals("系统起终点图", change.getText().toString());
		markers = markers();
		assertTrue(shows(markers.get(markers.size() - 2).getIcon().getBitmap(), R.drawable.ic_marker_start));
		assertTrue(shows(markers.get(markers.size() - 1).getIcon().getBitmap(), R.drawable.ic_marker_end));
	}

	@Test
	public void trackIsDrawnGreenUploadedUnderItsGuidAndSavedInTheBackground() throws Exception {
		LocationHelper helper = trackingHelper();
		assertEquals("start", track().getString("state"));
		assertEquals("866123045678901", track().getString("eid"));
		fix(30, LNG, 2);
		assertEquals(1, lines().size());
		// The line colour must come from the bg_green resource and resolve to 0xFF2DB84C.
		assertEquals(activity.getResources().getColor(hzst.android.R.color.bg_green), lines().get(0).getColor());
		assertEquals(0xFF2DB84C, lines().get(0).getColor());
		assertEquals("run", track().getString("state"));

		// Fixes keep arriving while paused, and the uploaded track must keep growing meanwhile.
		controller.pause();
		for (int m = 60; m <= 150; m += 30) {
			fix(m, LNG, 2);
		}
		assertEquals(1 + 2 + 5, track().getJSONArray("points").length());
		helper.saveInterval();
		// saveInterval must write a serialized List<Coordinate> to the file "interval" in the app
		// directory "ims".
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(activity.getDir("ims", 0), "interval")));
		@SuppressWarnings("unchecked")
		List<Coordinate> saved = (List<Coordinate>) in.readObject();
		in.close();
		assertEquals(5, saved.size());
		assertNorth(150, saved.get(4).convertToLatLng());

		controller.resume();
		// Closing the track must remove its line and mark the upload "end" with nine points.
		helper.closeDrawTrack();
		Background.settle();
		assertEquals(0, lines().size());
		JSONObject track = track();
		assertEquals("end", track.getString("state"));
		JSONArray points = track.getJSONArray("points");
		assertEquals(9, points.length());
		// Each point is stored as "longitude,latitude", both in Java's default double-to-string
		// form.
		assertEquals(LNG + "," + (LAT + 150 / 111319.49), points.getJSONObject(8).getString("Coordinate"));
	}

	@Test
	public void trackDropsFixesUnder5MetresAndCollapsesFiveWithin20Metres() throws Exception {
		trackingHelper();
		// From 30 m, the fix at 33 m is only 3 m on and is dropped.
		fix(30, LNG, 2);
		fix(33, LNG, 2);
		// Fixes 38, 46, 40 and 48 m all lie within 20 m of each other and must not start a new
		// line.
		for (int m : new int[] { 38, 46, 40, 48 }) {
			fix(m, LNG, 2);
		}
		assertEquals(1, lines().size());
		// Fixes at 80, 110, 140 and 170 m must add a second line.
		for (int m = 80; m <= 170; m += 30) {
			fix(m, LNG, 2);
		}
		assertEquals(2, lines().size());
		// The second line runs 30, 80, 110, 140, 170 m, so none of the fixes from 33 to 48 m
		// appear in it.
		List<LatLng> line = lines().get(1).getPoints();
		assertEquals(5, line.size());
		assertNorth(30, line.get(0));
		assertNorth(80, line.get(1));
		assertNorth(170, line.get(4));
	}

	@Test
	public void traceServiceStartsAndStopsThroughTheTraceSdk() {
		TraceHelper trace = new TraceHelper(activity);
		trace.startTraceFlow();
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(LBSTraceService.class.getName(), started.getComponent().getClassName());
		// The service intent must name the entity "mycar" and carry trace type 2.
		assertEquals("mycar", started.getStringExtra(LBSTraceService.EXTRA_ENTITY_NAME));
		assertEquals(2, started.getIntExtra(LBSTraceService.EXTRA_TRACE_TYPE, 0));
		trace.stopTraceFlow();
		assertEquals(LBSTraceService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aHelperMadeWithoutAMapTakesFixes() throws Exception {
		// Built without a map, the helper must still record fixes that getMyLocation returns.
		LocationHelper helper = new LocationHelper(activity);
		helper.location();
		fix(0, LNG, 0);
		assertEquals(LAT, helper.getMyLocation().getLatitude(), 1e-9);
	}

	@Test
	public void locateMeAgainBeforeAFixStopsTheEarlierClient() {
		// No fix is sent between the clicks, so the first locate-me request is still waiting when
		// the second one starts.
		activity.findViewById(R.id.iv_mylocation).performClick();
		activity.findViewById(R.id.iv_mylocation).performClick();
		// the helper's client and the last locate-me client
		assertEquals(2, shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
				.getLocationUpdateListeners().size());
	}

	@Test
	public void closingTheMapReleasesItsReceiverSensorAndLocationUpdates() {
		activity.findViewById(R.id.iv_mylocation).performClick();
		// A full teardown; afterwards no network-error receiver, sensor listener or location
		// listener may remain.
		controller.pause().stop().destroy();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication())
				.hasReceiverForIntent(new Intent(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)));
		assertTrue(shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());
		assertTrue(shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
				.getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void sdkErrorBroadcastsShowToastsWhileTheMapIsOpen() {
		activity.sendBroadcast(new Intent(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR));
		// Idling the main looper delivers the broadcast; only the start of the permission message
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("key 验证出错"));
		activity.sendBroadcast(new Intent(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
	}
}
