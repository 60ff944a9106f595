package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not on Maven Central:
 * only the members the app calls. The legend's form, size, colour, position and spacing.
 */
public class Legend {
	/**
	 * The library also has the LINE form and many more positions. Here the legend is only stored,
	 * never drawn.
	 */
	public enum LegendForm {
		SQUARE, CIRCLE
	}

	public enum LegendPosition {
		BELOW_CHART_LEFT, RIGHT_OF_CHART_CENTER
	}

	private LegendForm form = LegendForm.SQUARE;
	private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
	private float formSize = 8f;
	private int textColor;
	private float xEntrySpace;
	private float yEntrySpace;

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public LegendForm getForm() {
		return form;
	}

	public void setFormSize(float size) {
		formSize = size;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public LegendPosition getPosition() {
		return position;
	}

	public void setXEntrySpace(float space) {
		xEntrySpace = space;
	}

	public void setYEntrySpace(float space) {
		yEntrySpace = space;
	}
}
