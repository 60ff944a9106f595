package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. Whether an axis is shown, and its grid colour.
 */
public class AxisBase {
	private boolean enabled = true;
	private int gridColor;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setGridColor(int color) {
		gridColor = color;
	}
}
