package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. The data of a pie chart: one data set, and which slices show their value text.
 */
public class PieData extends ChartData<PieDataSet> {
	private List<Boolean> isShowText;

	public PieData(List<String> xVals, PieDataSet dataSet) {
		super(xVals, Collections.singletonList(dataSet));
	}

	public void setIsShowText(List<Boolean> isShowText) {
		this.isShowText = isShowText;
	}

	public List<Boolean> getIsShowText() {
		return isShowText;
	}
}
