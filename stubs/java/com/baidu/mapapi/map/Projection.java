package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection: turns points into pixels of the map view and back,
 * Mercator-style, from the map's centre and zoom (2^zoom tiles of 256 pixels round the world).
 */
public class Projection {
	static final double TILE = 256;

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	public Point toScreenLocation(LatLng point) {
		MapStatus status = map.getMapStatus();
		double scale = TILE * Math.pow(2, status.zoom);
		return new Point((int) Math.round((worldX(point.longitude) - worldX(status.target.longitude)) * scale
				+ map.view.getWidth() / 2.0),
				(int) Math.round((worldY(point.latitude) - worldY(status.target.latitude)) * scale
						+ map.view.getHeight() / 2.0));
	}

	public LatLng fromScreenLocation(Point point) {
		MapStatus status = map.getMapStatus();
		double scale = TILE * Math.pow(2, status.zoom);
		double x = worldX(status.target.longitude) + (point.x - map.view.getWidth() / 2.0) / scale;
		double y = worldY(status.target.latitude) + (point.y - map.view.getHeight() / 2.0) / scale;
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
	}

	/** 0 at 180°W to 1 at 180°E. */
	static double worldX(double longitude) {
		return (longitude + 180) / 360;
	}

	/** 0 at the north edge of the Mercator square to 1 at its south edge. */
	static double worldY(double latitude) {
		double lat = Math.toRadians(latitude);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
	}
}
