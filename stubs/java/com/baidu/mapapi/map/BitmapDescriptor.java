package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of an icon or info window, and
 * the view it was drawn from, if any.
 */
public class BitmapDescriptor {
	private final Bitmap bitmap;
	final View view;

	BitmapDescriptor(Bitmap bitmap, View view) {
		this.bitmap = bitmap;
		this.view = view;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
