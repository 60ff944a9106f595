package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the overlayutil sample code: what its route overlays share. A route is
 * drawn as a line through its steps in the overlay's colour, with a start and a terminal marker;
 * a subclass may give their icons, else the SDK's plain marker stands.
 */
public abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {
	private final int color;
	private L route;

	RouteOverlay(BaiduMap baiduMap, int color) {
		super(baiduMap);
		this.color = color;
	}

	public void setData(L route) {
		this.route = route;
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (route == null) {
			return options;
		}
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(route.getStarting().getLocation());
		for (RouteStep step : route.getAllStep()) {
			points.add(step.getExit().getLocation());
		}
		if (points.size() >= 2) {
			options.add(new PolylineOptions().width(10).color(color).points(points));
		}
		BitmapDescriptor start = getStartMarker();
		BitmapDescriptor terminal = getTerminalMarker();
		options.add(new MarkerOptions().position(route.getStarting().getLocation())
				.icon(start != null ? start : BitmapDescriptorFactory.defaultMarker()));
		options.add(new MarkerOptions().position(route.getTerminal().getLocation())
				.icon(terminal != null ? terminal : BitmapDescriptorFactory.defaultMarker()));
		return options;
	}
}
