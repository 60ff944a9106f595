/*
 * Robolectric tests for inspection-record lists that the screening screen opens in
 * ResultInfoActivity. setUp opens and settles ScreeningMainActivity. open() types a keyword,
 * presses a view, builds the result activity from the started Intent and keeps its controller, so
 * a test can later drive the lifecycle of that same activity. rows() renders each non-footer row
 * as its place, a space and its state text. The tests cover the month box, search and all lists
 * with paging and reloads, the mapping of result codes to states, and the refusal of empty
 * keywords.
 */
package com.zenleno.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.activity.chart.ScreeningMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_InspectTest extends BackendTestCase {
	private ScreeningMainActivity screen;
	/**
	 * Each open() overwrites this field, so lifecycle calls always apply to the result screen
	 * opened last.
	 */
	private ActivityController<ResultInfoActivity> controller;
	private ResultInfoActivity result;

	@Before
	public void setUp() throws Exception {
		screen = Robolectric.setupActivity(ScreeningMainActivity.class);
		Background.settle();
	}

	/** Clicks the view on the main screen and opens the list it starts. */
	private ListView open(int view, String keyword) throws Exception {
		((EditText) screen.findViewById(R.id.et_textinpeect)).setText(keyword);
		screen.findViewById(view).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		controller = Robolectric.buildActivity(ResultInfoActivity.class, next).setup();
		result = controller.get();
		Background.settle();
		return (ListView) result.findViewById(R.id.lv_infpectlist);
	}

	/** Place and state of each row. */
	private List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Counting stops before the footer views, so the loading footer is never read as a record.
		for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
			// Passing null as the convertView makes the adapter build and bind a fresh row for
			// each position.
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tv_inspcompanyname)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_inspcompanyclxs)).getText());
		}
		return rows;
	}

	@Test
	public void monthBoxHighlightsAndOpensThatMonth() throws Exception {
		ListView list = open(R.id.ll_screen_3, "");
		// Pressing the month box turns its year text white and opens that month's records.
		assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.tv_screen3_yeartext)).getCurrentTextColor());
		assertEquals(Arrays.asList("高新区舜华路 已处罚", "槐荫区经十路 待处理"), rows(list));
		assertEquals(View.GONE, result.findViewById(R.id.ll_inspect).getVisibility());
		// The title shows the month of the opened list.
		assertEquals("2016年3月", result.getActionBar().getTitle());
	}

	@Test
	public void searchOrAllListsStatesAndPages() throws Exception {
		ListView list = open(R.id.bt_inspectser, "高新区");
		assertEquals(Arrays.asList("高新区创业路 已整改", "高新区舜华路 已处罚", "高新区新泺大街 待处理"), rows(list));
		list = open(R.id.bt_allinspect, "");
		// every CFJG code with its state: 01..05 and empty
		assertEquals(Arrays.asList("高新区创业路 已整改", "历下区泉城路 待处理", "市中区经七路 整改不合格",
				"高新区舜华路 已处罚", "槐荫区经十路 待处理", "天桥区北园大街 已拆除", "历城区工业北路 已封存",
				"长清区大学路 已整改", "高新区新泺大街 待处理", "章丘区明水街道 已整改"), rows(list));
		assertEquals(1, list.getFooterViewsCount());
		final int[] told = new int[1];
		// The observer counts onChanged calls, so the test can check that the next page is
		// announced exactly once.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0]++;
			}
		});
		Background.scrollToEnd(list);
		Background.joinWorkers();
		// After the workers have finished but before main-thread work runs, the adapter still
		// holds 10 rows plus the footer.
		assertEquals("the shown list grows only on the main thread", 10 + 1, list.getAdapter().getCount());
		// a second stop at the end before that page is shown loads no other page
		Background.scrollToEnd(list);
		Background.joinWorkers();
		Background.settle();
		assertEquals("the list is told of the next page", 1, told[0]);
		assertEquals(15, rows(list).size());
		assertEquals("历城区花园路 已封存", rows(list).get(14));
		// A third stop finds no page after 15 rows and only shows a toast.
		Background.scrollToEnd(list);
		Background.settle();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 0, 0);
		// Opening row 0 and then replaying pause, stop, restart, start and resume is how returning
		// from a record is imitated here.
		controller.pause().stop().restart().start().resume();
		Background.settle();
		assertEquals("back from a record, the list reloads from page 1", 10, rows(list).size());
		((EditText) result.findViewById(R.id.et_textinspsear)).setText("历下区");
		result.findViewById(R.id.bt_inpectersear).performClick();
		Background.settle();
		// The search inside the list replaces the rows with its own matches.
		assertEquals(Arrays.asList("历下区泉城路 待处理", "历下区解放路 已处罚"), rows(list));
		((EditText) result.findViewById(R.id.et_textinspsear)).setText("无此地区");
		result.findViewById(R.id.bt_inpectersear).performClick();
		Background.settle();
		assertEquals(0, rows(list).size());
		// With no match, the list is empty and the no-data text is shown.
		assertEquals(View.VISIBLE, result.findViewById(R.id.tv_infpectshow).getVisibility());
	}

	@Test
	public void resultCodeOutside01To05ShowsNoState() throws Exception {
		// Record 12 gets code "06;", which lies outside 01 to 05, so its state text is empty; the
		// trailing space in the expected row is the separator that rows() adds.
		backend.data().getJSONArray("inspections").getJSONObject(12).put("CFJG", "06;");
		assertEquals(Arrays.asList("槐荫区经十路 待处理", "槐荫区张庄路 "), rows(open(R.id.bt_inspectser, "槐荫区")));
	}

	@Test
	public void emptyKeywordsAreRefused() throws Exception {
		// An empty keyword on the main screen gets a toast and starts nothing.
		screen.findViewById(R.id.bt_inspectser).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		ListView list = open(R.id.bt_allinspect, "");
		result.findViewById(R.id.bt_inpectersear).performClick();
		Background.settle();
		assertEquals("请输入搜索信息", ShadowToast.getTextOfLatestToast());
		// A blank search inside the list is refused and keeps the 10 rows already shown.
		assertEquals(10, rows(list).size());
	}
}
