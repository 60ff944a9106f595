/*
 * Immutable, serializable point on a track: latitude, longitude and the time of the fix.
 * convertToLatLng turns it into a Baidu LatLng, keeping latitude first.
 */
package com.zenleno.bean;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 轨迹上的一个点：纬度、经度和定位时间
 */
public class Coordinate implements Serializable {
	private static final long serialVersionUID = 1L;
	private double latitude;
	private double longitude;
	/**
	 * The time is stored exactly as given; nothing in this class parses or checks it.
	 */
	private String time;

	public Coordinate(double latitude, double longitude, String time) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.time = time;
	}

	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getTime() {
		return time;
	}

	public LatLng convertToLatLng() {
		return new LatLng(latitude, longitude);
	}
}
