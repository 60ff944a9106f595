package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. A bar chart with its axes and display settings.
 */
public class BarChart extends Chart<BarData> {
	private XAxis xAxis = new XAxis();
	private YAxis axisRight = new YAxis();
	private boolean drawBorders;
	private boolean drawGridBackground;
	private int gridBackgroundColor;
	private boolean dragEnabled = true;
	private boolean scaleEnabled = true;
	private boolean pinchZoom;
	private boolean drawBarShadow;

	public BarChart(Context context) {
		super(context);
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public void setDrawBorders(boolean enabled) {
		drawBorders = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public void setGridBackgroundColor(int color) {
		gridBackgroundColor = color;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public void setDrawBarShadow(boolean enabled) {
		drawBarShadow = enabled;
	}

	/**
	 * Unlike the library, no axes, grid, borders, shadows or value labels are drawn; the settings
	 * above are only stored. A bar's height is its value over the largest value (at least 1), so 3
	 * against 6 fills half the height.
	 */
	@Override
	protected void drawData(Canvas canvas, BarData data) {
		int count = Math.max(1, data.getXVals().size());
		float max = 1;
		for (BarDataSet set : data.getDataSets()) {
			for (BarEntry entry : set.getYVals()) {
				max = Math.max(max, entry.getVal());
			}
		}
		float slot = getWidth() / (float) count;
		for (BarDataSet set : data.getDataSets()) {
			for (BarEntry entry : set.getYVals()) {
				paint.setColor(set.getColor(entry.getXIndex()));
				float left = slot * entry.getXIndex() + slot / 4;
				canvas.drawRect(left, getHeight() * (1 - entry.getVal() / max), left + slot / 2, getHeight(), paint);
			}
		}
	}
}
