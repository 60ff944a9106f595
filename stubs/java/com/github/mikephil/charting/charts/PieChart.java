package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. A pie (or ring) chart with its hole, rotation and centre text settings.
 */
public class PieChart extends Chart<PieData> {
	private boolean holeColorTransparent;
	private float holeRadius = 50f;
	private float transparentCircleRadius = 55f;
	private boolean drawCenterText;
	private boolean drawHoleEnabled = true;
	private float rotationAngle = 270f;
	private boolean rotationEnabled = true;
	private boolean usePercentValues;
	private String centerText = "";

	public PieChart(Context context) {
		super(context);
	}

	public void setHoleColorTransparent(boolean enabled) {
		holeColorTransparent = enabled;
	}

	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setTransparentCircleRadius(float percent) {
		transparentCircleRadius = percent;
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHoleEnabled = enabled;
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle;
	}

	public void setRotationEnabled(boolean enabled) {
		rotationEnabled = enabled;
	}

	public void setUsePercentValues(boolean enabled) {
		usePercentValues = enabled;
	}

	public void setCenterText(String text) {
		centerText = text;
	}

	/**
	 * Unlike the library, no hole, transparent circle, centre text or values are drawn, whatever
	 * the settings. The pie fills the top-left square instead of being centred.
	 */
	@Override
	protected void drawData(Canvas canvas, PieData data) {
		PieDataSet set = data.getDataSets().get(0);
		float total = 0;
		for (Entry entry : set.getYVals()) {
			total += entry.getVal();
		}
		float size = Math.min(getWidth(), getHeight());
		RectF oval = new RectF(0, 0, size, size);
		float angle = rotationAngle;
		for (int i = 0; i < set.getYVals().size() && total > 0; i++) {
			float sweep = 360f * set.getYVals().get(i).getVal() / total;
			paint.setColor(set.getColor(i));
			canvas.drawArc(oval, angle, sweep, true, paint);
			angle += sweep;
		}
	}
}
