/*
 * Serializable holder for a unit shown on the map: name, type, contact, phone, address,
 * coordinates and icon. It has only getters and setters, with no checks.
 */
package com.zenleno.bean;

import java.io.Serializable;

/**
 * 地图上的单位：名称、联系人、电话、地址、坐标和图标
 */
public class BaseUnit implements Serializable {
	/**
	 * A fixed serialVersionUID keeps objects that were already written readable after compatible
	 * changes to the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String unitName;
	private int unitType;
	private String corr_name;
	private String phone;
	private String addr;
	/**
	 * Latitude and longitude are 0.0 until set. That is a real point on the map, not a marker for
	 * a missing value, so unset units cannot be told apart by coordinates.
	 */
	private double latitude;
	private double longitude;
	private int icon;

	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public int getUnitType() {
		return unitType;
	}
	public void setUnitType(int unitType) {
		this.unitType = unitType;
	}
	public String getCorr_name() {
		return corr_name;
	}
	public void setCorr_name(String corr_name) {
		this.corr_name = corr_name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
}
