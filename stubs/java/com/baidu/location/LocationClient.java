package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK can't be had here). Once started it
 * hands its listeners each fix the device's location provider gives (GPS when the option opens
 * it, else the network provider), every scan span at most, on the main thread, and nothing
 * otherwise. Coordinates are handed on as the provider gives them; the address, when asked for,
 * comes from the platform Geocoder.
 */
public class LocationClient {
	private final Context context;
	private final LocationManager locationManager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener providerListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		// The scan span goes straight in as the least time between fixes, so a span of 0 keeps
		// fixes coming; the SDK locates only once for a span under 1000 ms.
		locationManager.requestLocationUpdates(provider(), option.scanSpan, 0, providerListener,
				Looper.getMainLooper());
		started = true;
	}

	public void stop() {
		locationManager.removeUpdates(providerListener);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Hands the listeners the provider's last fix, if it has one; 1 when not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		Location last = locationManager.getLastKnownLocation(provider());
		if (last != null) {
			deliver(last);
		}
		return 0;
	}

	private String provider() {
		// Only openGps chooses the provider here; the option's location mode, which picks GPS,
		// network or both in the SDK, is not read.
		return option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	private void deliver(Location location) {
		BDLocation fix = new BDLocation(location, option.isNeedAddress ? address(location) : null);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(fix);
		}
	}

	private String address(Location location) {
		try {
			List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
				return found.get(0).getAddressLine(0);
			}
		} catch (IOException e) {
			// no address service: none found
		}
		return "";
	}
}
