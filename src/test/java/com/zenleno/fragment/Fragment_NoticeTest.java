/*
 * Robolectric tests for the home screen's notice and to-do tabs. tab() clicks a tab button,
 * settles, and then looks the list up by id, so it returns the list of the fragment just shown.
 * The tests check the first page of rows and their fields, the tap that opens NoticeActivity, and
 * that switching back to home restores the grid.
 */
package com.zenleno.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.chart.NoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's 通知 and 待办 tabs (Fragment_Notice, Fragment_Do). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_NoticeTest extends BackendTestCase {
	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ListView tab(int button, int list) throws Exception {
		home.findViewById(button).performClick();
		Background.settle();
		return (ListView) home.findViewById(list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void noticeTabListsFirstPageNewestFirstAndTapOpensAllNotices() throws Exception {
		ListView list = tab(R.id.rb_notice, R.id.lv_Notice);
		// While the notice tab is shown, the home grid is hidden.
		assertEquals(View.GONE, home.findViewById(R.id.gv_main).getVisibility());
		// Only the first page of 10 notices is loaded.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("关于征求《电梯维护保养规则》修订意见的公告", text(row, R.id.tv_notictitle));
		// The time field is empty for this row.
		assertEquals("", text(row, R.id.tv_noticetime));
		assertEquals("各维保单位", text(row, R.id.tv_noticename));
		assertEquals("关于压力管道元件抽查结果的公告", text(list.getAdapter().getView(1, null, list), R.id.tv_notictitle));
		// Tapping a row starts NoticeActivity.
		list.performItemClick(row, 0, 0);
		assertEquals(NoticeActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void todoTabListsNoticesNewestFirstAndHomeTabShowsGridAgain() throws Exception {
		ListView list = tab(R.id.rb_do, R.id.lv_Do);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("关于征求《电梯维护保养规则》修订意见的公告",
				text(list.getAdapter().getView(0, null, list), R.id.tv_notictitle));
		tab(R.id.rb_home, R.id.lv_Do);
		assertEquals(View.VISIBLE, home.findViewById(R.id.gv_main).getVisibility());
		// After the switch to home, lv_Do is no longer in the view tree, and the grid is visible
		// again.
		assertEquals(null, home.findViewById(R.id.lv_Do));
	}
}
