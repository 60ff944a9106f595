package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap, with the extra data the
 * app binds to it.
 */
public abstract class Overlay {
	BaiduMap map;
	private Bundle extraInfo;

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	/** Takes it off its map. */
	public void remove() {
		if (map != null) {
			map.remove(this);
			map = null;
		}
	}
}
