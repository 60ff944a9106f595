/*
 * Drives the unit list screen the way a user does: it opens it from the home item, picks
 * options-menu entries, fills the search popup and its type dialog, and drags the list by touch.
 * It then asserts on the rows the list adapter builds. open() sets the shared activity and list
 * fields that every other helper reads, so each test must call it first. The adapter's last row is
 * a footer, so unit counts go through units(), which leaves it out.
 */
package com.zenleno.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.activity.Units_itemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_UnitsTest extends BackendTestCase {
	/**
	 * Set by open() and null until then; search() and menu() act on this activity.
	 */
	private ResultInfoActivity activity;
	/**
	 * The result ListView of the current activity, which row(), units() and scrollToFooter() read.
	 */
	private ListView list;

	/** Home's 单位信息, as a user taps it. */
	private void open() throws Exception {
		Intent intent = Background.homeItem("单位信息");
		activity = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup().get();
		// Tests assert on the first page straight after open(), so the settle comes before the
		// list is looked up.
		Background.settle();
		list = (ListView) activity.findViewById(R.id.list_result);
	}

	/**
	 * Builds a fresh RoboMenu, lets the activity fill it as its options panel, then selects each
	 * item whose title matches. A title with no match selects nothing and raises no error.
	 */
	private void menu(String title) {
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// String.equals matches only when getTitle() returns a String with the same
			// characters.
			if (title.equals(item.getTitle())) {
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}
		}
	}

	/** 搜索, fills the popup's fields (type through its dialog when given), then 查询. */
	private PopupWindow search(String name, String code, String address, int type) throws Exception {
		menu("搜索");
		// The popup that selecting 搜索 shows; the assertion stops the test here if no popup is
		// showing.
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View form = popup.getContentView();
		((EditText) form.findViewById(R.id.ed_UnitName)).setText(name);
		((EditText) form.findViewById(R.id.ed_UnitCodetext)).setText(code);
		((EditText) form.findViewById(R.id.ed_Addresstext)).setText(address);
		EditText typeField = (EditText) form.findViewById(R.id.ed_UnitTypeIDtext);
		long t = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN at (1,1) is sent, with no UP, and the next line expects that to have
		// opened the type dialog.
		typeField.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Each search checks that the type dialog lists 15 choices, whatever index is then picked.
		assertEquals(15, dialog.getListView().getCount());
		// A type of 0 or more is a choice index confirmed with the positive button; -1 closes the
		// dialog through the negative button instead.
		if (type >= 0) {
			shadowOf(dialog).clickOnItem(type);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		// Runs pending main-looper work so the dialog's dismissal has taken effect before
		// isShowing() is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		form.findViewById(R.id.bt_search).performClick();
		Background.settle();
		// The popup is returned so callers can read its fields after the query, such as the type
		// text the dialog wrote.
		return popup;
	}

	/** Drags the list up until its footer shows, and lets go there. */
	private void scrollToFooter() throws Exception {
		// Makes at most 10 drags and stops as soon as the last visible position reaches count - 1,
		// the footer.
		for (int n = 0; n < 10 && list.getLastVisiblePosition() < list.getCount() - 1; n++) {
			long t = SystemClock.uptimeMillis();
			float x = list.getWidth() / 2, h = list.getHeight();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h - 10, 0));
			for (int i = 1; i <= 20; i++) {
				// Twenty moves 50 ms apart, each (h - 20) / 20 higher. With h = 100 the y values
				// run 86, 82, … down to 10 at i = 20.
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, h - 10 - i * (h - 20) / 20, 0));
			}
			// Holds at y = 10 until t + 1500 before the UP, so the finger rests at the top when it
			// lets go.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x, 10, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, 10, 0));
		}
		Background.settle();
	}

	private String row(int position, int id) {
		// A fresh row view from the adapter, built with a null convertView, so positions that are
		// off screen can be read too.
		View view = list.getAdapter().getView(position, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Units shown, without the footer. */
	private int units() {
		// An empty result still gives an adapter count of 1, the footer, so this returns 0.
		return list.getAdapter().getCount() - 1;
	}

	@Test
	public void homeItemListsAllUnitsWithCodeNameAndAddress() throws Exception {
		open();
		assertEquals("单位信息", activity.getTitle());
		// Ten units, then the name, code and address of row 0 and the name of row 4.
		assertEquals(10, units());
		assertEquals("杭州西湖国际大酒店有限公司", row(0, R.id.tv_item_UnitName));
		assertEquals("143021456", row(0, R.id.tv_item_UnitCode));
		assertEquals("杭州市西湖区曙光路88号", row(0, R.id.tv_item_UnitAddress));
		assertEquals("杭州市第一人民医院", row(4, R.id.tv_item_UnitName));
	}

	@Test
	public void searchByNameAndTypeChosenInTheDialog() throws Exception {
		open();
		PopupWindow popup = search("电梯", "", "", 11);
		assertEquals("制造单位", ((EditText) popup.getContentView().findViewById(R.id.ed_UnitTypeIDtext)).getText().toString());
		assertFalse(popup.isShowing());
		assertEquals(1, units());
		assertEquals("杭州西奥电梯有限公司", row(0, R.id.tv_item_UnitName));
		// An address-only query; cancelling the type dialog gives three units in 拱墅区.
		search("", "", "拱墅区", -1);
		assertEquals(3, units());
		assertEquals("杭州奥的斯电梯维修保养有限公司", row(0, R.id.tv_item_UnitName));
		Background.scrollToEnd(list);
		Background.settle();
		// After scrolling to the end the count stays at 3, so no rows from outside the address
		// query are appended.
		assertEquals("the next page follows the address", 3, units());
	}

	@Test
	public void scrollingToTheFooterAppendsPageTwo() throws Exception {
		open();
		scrollToFooter();
		// 13 = the first 10 plus 3 more; rows 10 and 12 are the first and last of that second
		// batch.
		assertEquals(13, units());
		assertEquals("杭州下沙液化气充装有限公司", row(10, R.id.tv_item_UnitName));
		assertEquals("杭州富阳造纸有限公司", row(12, R.id.tv_item_UnitName));
	}

	@Test
	public void emptySearchNothingFoundAndLastPage() throws Exception {
		open();
		search("", "", "", 4);
		// The search with type 4 is followed by one whose type dialog is cancelled and whose text
		// fields are empty; that search gives the "no conditions" toast and the full 10 units.
		search("", "", "", -1);
		assertEquals("没有任何搜索条件，系统自动全查询!", ShadowToast.getTextOfLatestToast());
		assertEquals(10, units());
		search("不存在的单位", "", "", -1);
		assertEquals("没有找到您要的数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, units());
		// With no units the list still has one child view, the footer.
		assertEquals(1, list.getChildCount());
		// Type 3 gives 6 units. Scrolling to the footer then toasts 没有更多数据 and the count stays at
		// 6.
		search("", "", "", 3);
		assertEquals(6, units());
		scrollToFooter();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(6, units());
	}

	@Test
	public void footerTapsOpenNothingAndPagingAfterNothingFoundStops() throws Exception {
		open();
		// Position 10 is the footer of a 10-unit list. The single assertNull below covers both
		// footer taps, because any started activity would be returned.
		list.performItemClick(null, 10, 10);
		search("不存在的单位", "", "", -1);
		// After a search that finds nothing, position 0 is the footer.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Background.scrollToEnd(list);
		Background.settle();
		// A footer view built fresh after scrolling an empty result has its loading view GONE, so
		// no page load is left pending.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void rowOpensUnitDetailWithBasicContactAndEquipmentPages() throws Exception {
		open();
		// The third row (index 2) carries UnitID U0003, and the detail screen is built from that
		// same intent.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("U0003", intent.getStringExtra("UnitID"));
		Units_itemActivity detail = Robolectric.buildActivity(Units_itemActivity.class, intent).setup().get();
		Background.settle();
		ExpandableListView page1 = (ExpandableListView) detail.findViewById(R.id.elv_msg);
		ExpandableListAdapter basic = page1.getExpandableListAdapter();
		assertEquals("基本信息", basic.getGroup(0));
		assertEquals("联系人信息", basic.getGroup(1));
		// The contact group is already expanded after setup, with no tap.
		assertTrue(page1.isGroupExpanded(1));
		String[] rows = { "单位名称=杭州锅炉集团股份有限公司", "组织机构代码=143001279", "地址=杭州市江干区大农港路1216号",
				"法定代表人=吴伟", "联系电话=0571-85387777", "注册资金=40000万元" };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], child(basic, 0, i));
		}
		assertEquals("联系人=孙立群", child(basic, 1, 0));

		ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_device);
		View cursor = detail.findViewById(R.id.iv_cursor);
		// Tapping tv_p2 moves the pager to page 1 and the cursor to the right. Setting page 0
		// returns the translation to exactly 0.
		detail.findViewById(R.id.tv_p2).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(cursor.getTranslationX() > 0);
		ListAdapter devices = ((ListView) detail.findViewById(R.id.units_deviceslist)).getAdapter();
		assertEquals(3, devices.getCount());
		// The row is built with a null parent; only its TextViews are read.
		View device = devices.getView(0, null, null);
		assertEquals("压力容器", ((TextView) device.findViewById(R.id.tv_unitsitem_SBDL_DM)).getText().toString());
		assertEquals("杭州压缩机有限公司", ((TextView) device.findViewById(R.id.tv_unitsitem_ZZDWMC)).getText().toString());
		pager.setCurrentItem(0);
		assertEquals(0f, cursor.getTranslationX(), 0f);
	}

	/**
	 * Each child is a Map read by its Name and Value keys; a missing key shows up as "null" in the
	 * joined string.
	 */
	private String child(ExpandableListAdapter adapter, int group, int child) {
		Map<?, ?> row = (Map<?, ?>) adapter.getChild(group, child);
		return row.get("Name") + "=" + row.get("Value");
	}
}
