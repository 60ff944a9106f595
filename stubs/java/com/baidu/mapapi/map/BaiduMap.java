package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK can't be had here). Draws nothing: it keeps
 * what the app puts on the map (overlays, info window, my-location data), its status within the
 * zoom limits, and the listeners, which it calls when the status changes or its MapView is tapped.
 */
public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	final MapView view;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean trafficEnabled;
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private MyLocationConfiguration locationConfiguration;
	// the SDK's own start: Beijing at zoom 12, zoom from 3 to 21
	private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
	private float maxZoom = 21;
	private float minZoom = 3;
	// overlays may be added from worker threads
	private final List<Overlay> overlays = new CopyOnWriteArrayList<Overlay>();
	private InfoWindow infoWindow;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnMapStatusChangeListener statusChangeListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setTrafficEnabled(boolean enabled) {
		this.trafficEnabled = enabled;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
		setMapStatus(MapStatusUpdateFactory.zoomTo(status.zoom));
	}

	public float getMaxZoomLevel() {
		return maxZoom;
	}

	public float getMinZoomLevel() {
		return minZoom;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	/** Applies the change at once, the zoom kept within the limits, and tells the listener. */
	public void setMapStatus(MapStatusUpdate update) {
		MapStatus next = update.apply(status, view.getWidth(), view.getHeight());
		status = new MapStatus(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)));
		if (statusChangeListener != null) {
			statusChangeListener.onMapStatusChangeStart(status);
			statusChangeListener.onMapStatusChange(status);
			statusChangeListener.onMapStatusChangeFinish(status);
		}
	}

	/** Nothing is drawn here, so the change is not animated. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void remove(Overlay overlay) {
		overlays.remove(overlay);
	}

	/** What is on the map, in the order added. */
	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	/** The info window shown, or null. */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	/** The my-location data shown: none while the location layer is off. */
	public MyLocationData getLocationData() {
		return myLocationEnabled ? locationData : null;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		locationConfiguration = configuration;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	/** A tap on the map view at x, y: on the info window's picture, the top marker's icon, or the map. */
	void tap(int x, int y) {
		Projection projection = getProjection();
		InfoWindow window = infoWindow;
		if (window != null && window.listener != null && window.bitmap != null
				&& iconRect(projection.toScreenLocation(window.getPosition()), window.bitmap.getBitmap(),
						window.yOffset).contains(x, y)) {
			window.listener.onInfoWindowClick();
			return;
		}
		for (int i = overlays.size() - 1; i >= 0; i--) {
			Overlay overlay = overlays.get(i);
			if (overlay instanceof Marker && ((Marker) overlay).getIcon() != null && iconRect(
					projection.toScreenLocation(((Marker) overlay).getPosition()),
					((Marker) overlay).getIcon().getBitmap(), 0).contains(x, y)) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick((Marker) overlay);
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
		}
	}

	/** Where a picture stands with its bottom centre yOffset pixels above the point. */
	private static Rect iconRect(Point point, Bitmap bitmap, int yOffset) {
		if (bitmap == null) {
			return new Rect();
		}
		int bottom = point.y - yOffset;
		return new Rect(point.x - bitmap.getWidth() / 2, bottom - bitmap.getHeight(),
				point.x + bitmap.getWidth() - bitmap.getWidth() / 2, bottom);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}
}
