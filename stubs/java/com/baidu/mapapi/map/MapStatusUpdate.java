package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom, or a box to
 * show whole, applied by BaiduMap to its status.
 */
public class MapStatusUpdate {
	private final LatLng target;
	private final float zoom;
	private final LatLngBounds bounds;

	MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
	}

	/** The status after this change; a box is centred and given the largest zoom that shows it. */
	MapStatus apply(MapStatus status, int width, int height) {
		if (bounds != null) {
			double dx = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
			double dy = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
			float fit = status.zoom;
			if (width > 0 && height > 0 && (dx > 0 || dy > 0)) {
				fit = (float) Math.floor(Math.log(Math.min(width / (dx * Projection.TILE), height / (dy * Projection.TILE)))
						/ Math.log(2));
			}
			return new MapStatus(bounds.getCenter(), fit);
		}
		return new MapStatus(target != null ? target : status.target, Float.isNaN(zoom) ? status.zoom : zoom);
	}
}
