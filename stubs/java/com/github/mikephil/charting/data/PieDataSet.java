package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. The slices of a pie.
 */
public class PieDataSet extends DataSet<Entry> {
	private float sliceSpace;
	private float selectionShift;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	/**
	 * Stores the value as given, whereas MPAndroidChart converts it from dp to pixels and clamps
	 * slice space to 0–20.
	 */
	public void setSliceSpace(float space) {
		sliceSpace = space;
	}

	public void setSelectionShift(float shift) {
		selectionShift = shift;
	}
}
