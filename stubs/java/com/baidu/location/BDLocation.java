package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix, made by LocationClient from the
 * device's location provider (speed in km/h, time as "yyyy-MM-dd HH:mm:ss").
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final float speed;
	private final String addrStr;
	private String time;

	BDLocation(Location location, String addrStr) {
		// Coordinates are copied from the provider unconverted, whereas the Baidu SDK gives them
		// in its configured coordinate type.
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		radius = location.getAccuracy();
		speed = location.getSpeed() * 3.6f;
		time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getSpeed() {
		return speed;
	}

	/** The address when the option asked for it ("" when none was found), else null. */
	public String getAddrStr() {
		return addrStr;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
