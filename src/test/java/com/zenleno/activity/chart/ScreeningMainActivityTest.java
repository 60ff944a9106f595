/*
 * Tests the hazard-screening screen, whose twelve month counts must load for the default year and
 * follow the year picked in a popup list. The field screen is shared by count and pick, so each
 * test must assign it before calling either. pick taps a year row by its list position and
 * settles, and only then are the year text and counts checked. The second test swaps in an
 * endpoint that answers an empty array for 2013 and delegates every other year to a
 * SafetyInspection over the same data. This lets it check that the no-data text and the content
 * swap visibility both ways.
 */
package com.zenleno.activity.chart;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Request;
import backend.SafetyInspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreeningMainActivityTest extends BackendTestCase {
	/**
	 * Null until a test builds the activity; count and pick dereference it.
	 */
	private ScreeningMainActivity screen;

	private String count(int id) {
		// Returns the displayed text, so counts are compared as strings such as "2", not as
		// numbers.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void monthCountsLoadAndFollowTheYearPicked() throws Exception {
		screen = Robolectric.buildActivity(ScreeningMainActivity.class, Background.homeItem("隐患排查")).setup().get();
		Background.settle();
		assertEquals("2", count(R.id.tv_screen1_number));
		assertEquals("1", count(R.id.tv_screen2_number));
		assertEquals("0", count(R.id.tv_screen7_number));
		assertEquals("1", count(R.id.tv_screen11_number));
		// The year list exists only inside the popup opened by this click, so it is looked up
		// through the latest popup window.
		screen.findViewById(R.id.ll_textyears).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView years = (ListView) popup.getContentView().findViewById(R.id.tv_inspect_lists);
		// Row 1 of the year list; the assertions expect it to select 2015, where month 1 drops to
		// 0 and month 12 shows 1.
		years.performItemClick(null, 1, 1);
		Background.settle();
		assertEquals("2015", count(R.id.tv_yeartexts));
		assertEquals("0", count(R.id.tv_screen1_number));
		assertEquals("1", count(R.id.tv_screen12_number));
	}

	private void pick(int year) throws Exception {
		screen.findViewById(R.id.ll_textyears).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.tv_inspect_lists)).performItemClick(null, year, year);
		Background.settle();
	}

	@Test
	public void aYearWithoutRecordsShowsTheNoDataTextAndTheNextYearItsCountsAgain() throws Exception {
		final SafetyInspection inspections = new SafetyInspection(backend.data());
		backend.register("SafetyInspection.ashx", new BackendServer.Endpoint() {
			@Override
			public Object answer(Request r) throws Exception {
				// Only a request whose "years" parameter is "2013" gets "[]"; every other year is
				// answered by the shared SafetyInspection.
				return "2013".equals(r.param("years")) ? "[]" : inspections.answer(r);
			}
		});
		screen = Robolectric.buildActivity(ScreeningMainActivity.class, Background.homeItem("隐患排查")).setup().get();
		Background.settle();
		pick(3);
		assertEquals("2013", count(R.id.tv_yeartexts));
		// An empty answer must show the no-data text and hide the whole count block, not show
		// zeros.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_noscreedatashow).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.ll_ScreenContent).getVisibility());
		// Moving back to a year with records must undo the empty state and show its counts again.
		pick(1);
		assertEquals(View.GONE, screen.findViewById(R.id.tv_noscreedatashow).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ScreenContent).getVisibility());
		assertEquals("1", count(R.id.tv_screen12_number));
	}
}
