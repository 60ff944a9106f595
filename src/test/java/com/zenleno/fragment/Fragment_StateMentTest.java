/*
 * Robolectric tests for the device list that ResultInfoActivity shows when started with a set to
 * 1. openList builds and settles that list. rows() and field() read the list and render one row
 * through its adapter. searchForm() clicks menu item 1 and returns the content of the newest
 * popup, so later lookups act on that search form. The tests cover the advanced search form with
 * its type tree, date picker and clear button, paging through the footer, state colours, empty
 * results, taps during a load, taps on the footer, and leaving while a load is running.
 */
package com.zenleno.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_StateMentTest extends BackendTestCase {

	/** ResultInfoActivity as StateMentActivity starts it: 查询 (unitName) or 全部 (null), loaded. */
	public static ResultInfoActivity openList(String unitName) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultInfoActivity.class);
		intent.putExtra("a", 1);
		if (unitName != null) {
			intent.putExtra("ed_state", unitName);
		}
		ResultInfoActivity list = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup().get();
		Background.settle();
		return list;
	}

	public static ListView rows(ResultInfoActivity list) {
		return (ListView) list.findViewById(R.id.list_result);
	}

	/** The row's field, bound by the list's adapter. */
	public static String field(ListView rows, int position, int id) {
		// A null convertView makes the adapter bind a fresh row, so the text read is the value
		// bound for that position.
		return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
	}

	/** 搜索 from the menu: the search form's popup. */
	private static View searchForm(ResultInfoActivity list) {
		shadowOf(list).clickMenuItem(1);
		// The form is taken from the latest popup window, so each call returns the form that this
		// click opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void advancedSearchSendsCodeUnitAndAddress() throws Exception {
		ResultInfoActivity list = openList(null);
		View popup = searchForm(list);
		popup.findViewById(R.id.et_sblx).performClick();
		AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
		ExpandableListView tree = (ExpandableListView) types.findViewById(R.id.list_ExpandableListView);
		tree.expandGroup(0);
		// After group 0 is expanded, flat position 3 is one of its children; choosing it fills the
		// type field and closes the dialog.
		tree.performItemClick(null, 3, 3);
		assertEquals("无机房客梯", ((EditText) popup.findViewById(R.id.et_sblx)).getText().toString());
		assertFalse(types.isShowing());
		popup.findViewById(R.id.et_xjrqstrat).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month argument is zero-based, so 2 shows up as 03 in the field.
		date.updateDate(2024, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work that the date dialog's button posted, so the field
		// is filled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2024-03-05", ((EditText) popup.findViewById(R.id.et_xjrqstrat)).getText().toString());
		((EditText) popup.findViewById(R.id.et_sbszdz)).setText("河西区");
		// The clear button empties the date, address and type fields that were set above.
		popup.findViewById(R.id.btn_qk).performClick();
		for (int field : new int[] { R.id.et_xjrqstrat, R.id.et_sbszdz, R.id.et_sblx }) {
			assertEquals("", ((EditText) popup.findViewById(field)).getText().toString());
		}
		((EditText) popup.findViewById(R.id.et_sbzcdm)).setText("31101201162017");
		((EditText) popup.findViewById(R.id.et_sydw)).setText("医院");
		((EditText) popup.findViewById(R.id.et_sbszdz)).setText("南开区");
		// The registration code, unit and address are sent together, giving 2 matches plus the
		// footer.
		popup.findViewById(R.id.btn_ss).performClick();
		Background.settle();
		ListView rows = rows(list);
		assertEquals(2 + 1, rows.getCount());
		assertEquals("31101201162017090003", field(rows, 0, R.id.tv_RegCode));
		assertEquals("31101201162017090004", field(rows, 1, R.id.tv_RegCode));
	}

	@Test
	public void typeFromTheTreeFiltersAndAnAddressSearchPagesItsOwnMatches() throws Exception {
		ResultInfoActivity list = openList(null);
		View popup = searchForm(list);
		popup.findViewById(R.id.et_sblx).performClick();
		ExpandableListView tree = (ExpandableListView) ShadowAlertDialog.getLatestAlertDialog()
				.findViewById(R.id.list_ExpandableListView);
		// Without an expanded group, flat position 4 is a group item, which fills the field
		// directly.
		tree.performItemClick(null, 4, 4);
		assertEquals("自动扶梯", ((EditText) popup.findViewById(R.id.et_sblx)).getText().toString());
		popup.findViewById(R.id.btn_ss).performClick();
		Background.settle();
		ListView rows = rows(list);
		assertEquals(1 + 1, rows.getCount());
		assertEquals("SB2016000103", ((Map<?, ?>) rows.getAdapter().getItem(0)).get("DeviceId"));
		// Clearing first keeps the type filter from being sent along with the address search.
		popup.findViewById(R.id.btn_qk).performClick();
		((EditText) popup.findViewById(R.id.et_sbszdz)).setText("滨海新区");
		popup.findViewById(R.id.btn_ss).performClick();
		Background.settle();
		// Seven matches fit within a single page, so the next scroll finds nothing more and the
		// count stays at 7 plus the footer.
		assertEquals(7 + 1, rows.getCount());
		Background.scrollToEnd(rows);
		Background.settle();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(7 + 1, rows.getCount());
	}

	@Test
	public void scrollingToTheFooterAppendsTheNextPageUntilNoMore() throws Exception {
		ListView rows = rows(openList(null));
		// The first page holds 10 rows plus the footer; the next adds 5 for 15, and a third scroll
		// finds no more.
		assertEquals(10 + 1, rows.getCount());
		Background.scrollToEnd(rows);
		Background.settle();
		assertEquals("加载完成！", ShadowToast.getTextOfLatestToast());
		assertEquals(15 + 1, rows.getCount());
		assertEquals("SB2019000401", ((Map<?, ?>) rows.getAdapter().getItem(10)).get("DeviceId"));
		Background.scrollToEnd(rows);
		Background.settle();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(15 + 1, rows.getCount());
		// Once there is no more data, the footer's loading view is hidden.
		assertEquals(View.GONE, rows.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void stateAndNothingFound() throws Exception {
		ResultInfoActivity list = openList(null);
		ListView rows = rows(list);
		assertEquals("在用", field(rows, 0, R.id.tv_Device_state));
		TextView stopped = (TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_Device_state);
		assertEquals("停用", stopped.getText().toString());
		// A stopped device's state is drawn in red.
		assertEquals(Color.RED, stopped.getCurrentTextColor());
		assertEquals("停用", field(rows, 9, R.id.tv_Device_state));

		// A separate list is opened only for its toast; the search through the form below runs on
		// the first list.
		openList("不存在的单位");
		assertEquals("没有找到您要的数据", ShadowToast.getTextOfLatestToast());
		View popup = searchForm(list);
		((EditText) popup.findViewById(R.id.et_sydw)).setText("不存在的单位");
		popup.findViewById(R.id.btn_ss).performClick();
		Background.settle();
		assertEquals("没有找到您要的数据", ShadowToast.getTextOfLatestToast());
		// After an empty search, only the footer row remains, both in the adapter and among the
		// child views.
		assertEquals(1, rows.getCount());
		assertEquals(1, rows.getChildCount());
	}

	@Test
	public void aTapWhileASearchLoadsWaits() throws Exception {
		ResultInfoActivity list = openList(null);
		View popup = searchForm(list);
		((EditText) popup.findViewById(R.id.et_sydw)).setText("医院");
		popup.findViewById(R.id.btn_ss).performClick();
		// joinWorkers leaves the search unfinished on the main thread, so the tap below lands
		// while loading is still going on.
		Background.joinWorkers();
		ListView rows = rows(list);
		rows.performItemClick(null, 5, 5);
		// A tap during the load only shows a toast and starts no detail screen.
		assertEquals("请等待数据加载完毕...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
		Background.settle();
		rows.performItemClick(null, 1, 1);
		// Once settled, a tap passes that row's DeviceId as the deviceId extra.
		assertEquals(((Map<?, ?>) rows.getAdapter().getItem(1)).get("DeviceId"),
				shadowOf(list).getNextStartedActivity().getStringExtra("deviceId"));
	}

	@Test
	public void tappingTheFooterOpensNothing() throws Exception {
		ResultInfoActivity list = openList(null);
		// Position 10 is the footer after 10 rows, and tapping it starts nothing.
		rows(list).performItemClick(null, 10, 10);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void leavingWhileTheListLoads() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultInfoActivity.class);
		intent.putExtra("a", 1);
		ActivityController<ResultInfoActivity> controller = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup();
		Background.settle();
		// The reset keeps toasts from the first load out of the final check.
		ShadowToast.reset();
		Background.scrollToEnd(rows(controller.get()));
		Background.joinWorkers();
		// The activity is destroyed after the page has been fetched but before it is delivered; no
		// toast appears afterwards.
		controller.pause().stop().destroy();
		Background.settle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
