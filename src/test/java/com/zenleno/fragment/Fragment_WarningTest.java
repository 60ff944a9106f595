/*
 * Tests the three warning lists reached from WarningMainActivity. Each has an "all" button and a
 * main-screen search box, and each opens ResultInfoActivity backed by its own adapter class. setUp
 * builds a new main screen for every test. open() clicks a button, takes the intent it started and
 * builds the list activity one lifecycle step at a time. Rows and counts are read through the
 * adapter inside the list's HeaderViewListAdapter, so the footer is never counted. scrollToEnd
 * checks that a new page reaches the adapter only after Background.settle and not after
 * Background.joinWorkers alone.
 */
package com.zenleno.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.activity.Warning_Item;
import com.zenleno.activity.chart.WarningMainActivity;
import com.zenleno.adapter.WarningAdpter;
import com.zenleno.adapter.WarningAdpter2;
import com.zenleno.adapter.WarningAdpter3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_WarningTest extends BackendTestCase {
	/**
	 * Rebuilt before every test, so started intents and typed text never carry over between tests.
	 */
	private WarningMainActivity main;

	@Before
	public void setUp() throws Exception {
		main = Robolectric.buildActivity(WarningMainActivity.class).setup().get();
		Background.settle();
	}

	/** Types the keyword into the main screen's box (if any), clicks the button and opens the list. */
	private ResultInfoActivity open(int box, String keyword, int button) throws Exception {
		// A box of 0 means no typing, which the "all" buttons use with a null keyword.
		if (box != 0) {
			((EditText) main.findViewById(box)).setText(keyword);
		}
		main.findViewById(button).performClick();
		// The intent this click started; each call takes the next one off the queue.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<ResultInfoActivity> controller = Robolectric.buildActivity(ResultInfoActivity.class, intent).create();
		// Robolectric's activity reports as focused only the view set here (on a phone the window has one)
		shadowOf(controller.get()).setCurrentFocus(controller.get().findViewById(R.id.fl_result));
		// The remaining lifecycle calls run in the same order setup() would use.
		ResultInfoActivity list = controller.start().postCreate(null).resume().visible().get();
		Background.settle();
		return list;
	}

	private static ListView listView(ResultInfoActivity list) {
		return (ListView) list.findViewById(R.id.lv_warnlistview);
	}

	private static BaseAdapter adapter(ResultInfoActivity list) {
		// The ListView holds a HeaderViewListAdapter because of its footer. Unwrapping it makes
		// counts exclude the footer; the cast fails if the list has no header or footer.
		return (BaseAdapter) ((HeaderViewListAdapter) listView(list).getAdapter()).getWrappedAdapter();
	}

	/** The row's four texts: company line, name, time and the last value. */
	private static String row(ResultInfoActivity list, int position) {
		// Built fresh for each call with a null convertView, so any position can be read.
		View row = adapter(list).getView(position, null, listView(list));
		return text(row, R.id.tv_warncompanyname) + "|" + text(row, R.id.tv_warnname) + "|"
				+ text(row, R.id.tv_warntime) + "|" + text(row, R.id.tv_warnaddress);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void search(ResultInfoActivity list, String keyword) throws Exception {
		// The list screen's own search box and button, not the main screen's.
		EditText box = (EditText) list.findViewById(R.id.et_texwarnsear);
		box.setText(keyword);
		list.findViewById(R.id.bt_workersear).performClick();
		Background.settle();
	}

	/** Scrolls to the end of the list and stops there, which loads the next page. */
	private static void scrollToEnd(ResultInfoActivity list) throws Exception {
		ListView lv = listView(list);
		// Taken before the scroll so the next lines can show that the count has not changed yet.
		int shown = adapter(list).getCount();
		Background.scrollToEnd(lv);
		// The loading view sits in the footer and must be visible straight after the scroll.
		assertEquals(View.VISIBLE, lv.findViewById(R.id.loading).getVisibility());
		Background.joinWorkers();
		// Compared after the workers have finished but before settle, so rows added to the adapter
		// straight from a worker thread would fail this check.
		assertEquals("the shown list grows only on the main thread", shown, adapter(list).getCount());
		Background.settle();
	}

	/** The list shows count rows through an adapter of the given type, row position reading text. */
	private static void assertList(ResultInfoActivity list, Class<?> type, int count, int position, String text) {
		// The exact class is required, so a subclass of the expected adapter fails.
		assertEquals(type, adapter(list).getClass());
		assertEquals(count, adapter(list).getCount());
		assertEquals(text, row(list, position));
	}

	@Test
	public void equipmentWarningsAllAndSearch() throws Exception {
		assertList(open(0, null, R.id.bt_allwaring1), WarningAdpter.class, 10, 0,
				"城关区|王建国、李明|2015-03-02|电梯未按期进行定期检验");
		ResultInfoActivity found = open(R.id.et_texwarn1, "城关区", R.id.bt_worksearch1);
		assertList(found, WarningAdpter.class, 3, 1, "城关区|李明、周平|2015-03-16|起重机械未办理使用登记");
		// The keyword typed on the main screen also shows in the list's own search box.
		assertEquals("城关区", ((EditText) found.findViewById(R.id.et_texwarnsear)).getText().toString());
	}

	@Test
	public void overdueTasksAllAndSearch() throws Exception {
		ResultInfoActivity all = open(0, null, R.id.bt_allwaring2);
		assertList(all, WarningAdpter2.class, 10, 0, "兰州亚太电梯工程有限公司|城关区质监分局|2015-01-06 09:12|待审核");
		// Row 2's company field reads 暂无数据.
		assertEquals("暂无数据|西固区质监分局|2015-01-13 10:05|待受理", row(all, 2));
		// the main screen's type 2 search asks type 1's listKey, as written
		assertList(open(R.id.et_texwarn2, "安宁区", R.id.bt_worksearch2), WarningAdpter.class, 2, 0,
				"安宁区|王建国、孙磊|2015-03-12|电梯维保记录不全");
	}

	@Test
	public void certificateWarningsAllAndSearch() throws Exception {
		assertList(open(0, null, R.id.bt_allwaring3), WarningAdpter3.class, 10, 0,
				"兰州亚太电梯工程有限公司|李建华|2011-04-12|电梯安装维修");
		assertList(open(R.id.et_texwarn3, "锅炉", R.id.bt_worksearch3), WarningAdpter3.class, 3, 1,
				"兰州海石湾热力有限公司|刘芳|2011-08-19|锅炉司炉");
	}

	@Test
	public void searchInsideEachList() throws Exception {
		ResultInfoActivity equipment = open(0, null, R.id.bt_allwaring1);
		search(equipment, "锅炉");
		assertList(equipment, WarningAdpter.class, 2, 0, "七里河区|张伟、赵强|2015-03-05|锅炉司炉人员无证上岗");
		scrollToEnd(equipment);
		// The count stays at 2 after scrolling, so the next page request keeps the in-list
		// keyword.
		assertEquals("the next page follows the search", 2, adapter(equipment).getCount());
		ResultInfoActivity tasks = open(0, null, R.id.bt_allwaring2);
		search(tasks, "电梯");
		assertList(tasks, WarningAdpter2.class, 3, 1, "兰州西城物业管理有限公司|城关区质监分局|2015-01-20 08:55|待复查");
		ResultInfoActivity certificates = open(R.id.et_texwarn3, "锅炉", R.id.bt_worksearch3);
		search(certificates, "叉车");
		assertList(certificates, WarningAdpter3.class, 2, 0, "甘肃华联叉车销售有限公司|陈志刚|2011-07-02|叉车司机");
	}

	@Test
	public void nextPageGrowsEachList() throws Exception {
		int[] buttons = { R.id.bt_allwaring1, R.id.bt_allwaring2, R.id.bt_allwaring3 };
		String[] last = { "红古区|赵强、陈涛|2015-04-10|电梯应急救援演练未开展",
				"兰州红古建筑工程有限公司|红古区质监分局|2015-02-16 08:30|待受理",
				"兰州中天电梯维保有限公司|郭志明|2011-06-22|电梯安装维修" };
		for (int i = 0; i < buttons.length; i++) {
			ResultInfoActivity list = open(0, null, buttons[i]);
			// A one-element array, because the anonymous observer can only write to a final local.
			final boolean[] told = { false };
			adapter(list).registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					told[0] = true;
				}
			});
			scrollToEnd(list);
			// 12 = 10 rows on the first page plus 2 on the next. Row 11 is the last of them, and
			// the loading view is hidden once it arrives.
			assertEquals(12, adapter(list).getCount());
			assertTrue("the list's adapter is told of the new page", told[0]);
			assertEquals(last[i], row(list, 11));
			assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
		}
	}

	@Test
	public void aSecondScrollWhileAPageLoadsWaitsForIt() throws Exception {
		ResultInfoActivity list = open(0, null, R.id.bt_allwaring1);
		// Cleared so that the assertNull at the end checks only toasts raised by the two scrolls.
		ShadowToast.reset();
		Background.scrollToEnd(listView(list));
		// The second scroll comes while the first page load may still be running. The result is 12
		// rows, not 14, with the same row 11 as a single scroll.
		Background.scrollToEnd(listView(list));
		Background.settle();
		assertEquals(12, adapter(list).getCount());
		assertEquals("红古区|赵强、陈涛|2015-04-10|电梯应急救援演练未开展", row(list, 11));
		assertNull("no page is skipped", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingTheFooterOpensNothing() throws Exception {
		ResultInfoActivity list = open(0, null, R.id.bt_allwaring1);
		// Position 10 is the footer of a 10-row list.
		listView(list).performItemClick(null, 10, 10);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void leavingWhileTheListLoads() throws Exception {
		// This path uses setup() without the focus step that open() adds.
		main.findViewById(R.id.bt_allwaring1).performClick();
		ActivityController<ResultInfoActivity> controller = Robolectric.buildActivity(ResultInfoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		Background.settle();
		((EditText) controller.get().findViewById(R.id.et_texwarnsear)).setText("锅炉");
		controller.get().findViewById(R.id.bt_workersear).performClick();
		Background.joinWorkers();
		// The activity is torn down after the workers finish but before settle delivers their
		// result. The test passes only if neither step throws.
		controller.pause().stop().destroy();
		Background.settle();
	}

	@Test
	public void pastTheLastPageNoMoreData() throws Exception {
		ResultInfoActivity list = open(R.id.et_texwarn1, "电梯", R.id.bt_worksearch1);
		// Four matches, fewer than a page, so the scroll below loads nothing and toasts 没有更多数据.
		assertEquals(4, adapter(list).getCount());
		ShadowToast.reset();
		scrollToEnd(list);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(4, adapter(list).getCount());
		assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void searchInsideAListNeedsAKeywordAndTellsWhenNothingIsFound() throws Exception {
		ResultInfoActivity list = open(0, null, R.id.bt_allwaring2);
		// A keyword of only a space gives the 请输入查询信息 toast, keeps the 10 rows and leaves
		// tvs_textwarning hidden.
		search(list, " ");
		assertEquals("请输入查询信息", ShadowToast.getTextOfLatestToast());
		assertEquals(10, adapter(list).getCount());
		assertEquals(View.GONE, list.findViewById(R.id.tvs_textwarning).getVisibility());
		// A search with no match empties the adapter and shows tvs_textwarning; the next search
		// that matches hides it again.
		search(list, "无此单位");
		assertEquals(0, adapter(list).getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.tvs_textwarning).getVisibility());
		search(list, "电梯");
		assertEquals(3, adapter(list).getCount());
		assertEquals(View.GONE, list.findViewById(R.id.tvs_textwarning).getVisibility());
		// A search from the main screen that finds nothing also shows the empty-result text.
		ResultInfoActivity none = open(R.id.et_texwarn1, "无此地区", R.id.bt_worksearch1);
		assertEquals(0, adapter(none).getCount());
		assertEquals(View.VISIBLE, none.findViewById(R.id.tvs_textwarning).getVisibility());
	}

	@Test
	public void tappingARowOpensItsDetail() throws Exception {
		// Parallel arrays indexed by list: the row to tap, the warnid and keyId extras expected,
		// the section that must be the only visible one, and three fields whose texts are joined
		// for comparison.
		int[] buttons = { R.id.bt_allwaring1, R.id.bt_allwaring2, R.id.bt_allwaring3 };
		int[] rows = { 0, 2, 0 };
		String[] ids = { "JC2015001", "RW2015003", "RY2015001" };
		int[] keyIds = { 1, 21, 3 };
		int[] sections = { R.id.ll_woriiem, R.id.ll_woriiem2, R.id.ll_woriiem3 };
		int[][] fields = { { R.id.tv_waritemDQMC1, R.id.tv_waritem_JCYJS_BH, R.id.tv_waritemJCNR },
				{ R.id.tv_waritem2DWMC, R.id.tv_waritem_CHINAPROCESSOR, R.id.tv_waritem_WORKFLOWNAME },
				{ R.id.tv_warn3name, R.id.tv_warZSBH, R.id.tv_warSZDWMC } };
		String[] shown = { "城关区|兰质监特（2015）001号|曳引电梯使用登记及定期检验情况", "暂无数据|暂无数据|压力容器使用登记",
				"李建华|TST6201000101|兰州亚太电梯工程有限公司" };
		for (int i = 0; i < buttons.length; i++) {
			ResultInfoActivity list = open(0, null, buttons[i]);
			ListView lv = listView(list);
			// The tap passes a real row view, unlike the footer taps, which pass null.
			lv.performItemClick(adapter(list).getView(rows[i], null, lv), rows[i], rows[i]);
			Intent intent = shadowOf(list).getNextStartedActivity();
			assertEquals(Warning_Item.class.getName(), intent.getComponent().getClassName());
			assertEquals(ids[i], intent.getStringExtra("warnid"));
			// getIntExtra defaults to 0 here, and no expected keyId is 0, so a missing extra
			// fails.
			assertEquals(keyIds[i], intent.getIntExtra("keyId", 0));
			Warning_Item detail = Robolectric.buildActivity(Warning_Item.class, intent).setup().get();
			Background.settle();
			for (int section : sections) {
				// Checks every section: the one matching list i must be VISIBLE and the other two
				// must not be.
				assertEquals(section == sections[i], detail.findViewById(section).getVisibility() == View.VISIBLE);
			}
			// Searches the whole window, so fields are found in whichever section is shown.
			View content = detail.getWindow().getDecorView();
			assertEquals(shown[i], text(content, fields[i][0]) + "|" + text(content, fields[i][1]) + "|"
					+ text(content, fields[i][2]));
		}
	}
}
