package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: which provider, how often, and
 * whether an address is wanted.
 */
public class LocationClientOption {
	boolean openGps;
	int scanSpan;
	boolean isNeedAddress;
	/**
	 * LocationClient here ignores this; the SDK converts each fix into this coordinate type.
	 */
	String coorType;
	LocationMode locationMode;
	boolean needDeviceDirect;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}

	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}
}
