package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. A View that keeps its data, description, legend and touch setting, and draws its data
 * plainly (no animation).
 */
public abstract class Chart<T extends ChartData<?>> extends View {
	private T data;
	private String description = "";
	private String noDataTextDescription;
	private boolean touchEnabled = true;
	private Legend legend = new Legend();
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Chart(Context context) {
		super(context);
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	public T getData() {
		return data;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNoDataTextDescription(String text) {
		noDataTextDescription = text;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public Legend getLegend() {
		return legend;
	}

	public void animateY(int durationMillis) {
		invalidate();
	}

	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}

	/**
	 * Draws only the data, or the no-data text when there is none. Unlike the library, the
	 * description and legend are never drawn, and no touch gestures exist here.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) {
			paint.setColor(Color.GRAY);
			canvas.drawText(noDataTextDescription == null ? "" : noDataTextDescription, 10, 30, paint);
		} else {
			drawData(canvas, data);
		}
	}

	protected abstract void drawData(Canvas canvas, T data);
}
