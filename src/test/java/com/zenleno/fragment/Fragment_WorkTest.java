/*
 * Tests the worker list in ResultInfoActivity. The activity is built from a hand-made intent,
 * without going through another screen, and each test reads lv_worklistview. The tests cover
 * paging on scroll, footer taps, the text shown for sex codes and the list's own name search. The
 * adapter count includes one footer row, which is why expected counts are written as rows + 1.
 * open and row are public static, so other tests can reuse them.
 */
package com.zenleno.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_WorkTest extends BackendTestCase {

	/** The result list as WorkMainActivity opens it: keywork 0 searches ed_textwork, 1 lists all. */
	public static ResultInfoActivity open(int keywork, String name) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultInfoActivity.class);
		// Extra "a" is 2, and keywork and ed_textwork carry the choice and name described above.
		intent.putExtra("a", 2);
		intent.putExtra("keywork", keywork);
		intent.putExtra("ed_textwork", name);
		ResultInfoActivity activity = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup().get();
		Background.settle();
		return activity;
	}

	/** Row i's texts: unit|name|sex|id number. */
	public static String row(ListView list, int i) {
		ViewGroup view = (ViewGroup) list.getAdapter().getView(i, null, list);
		// Reads by child position: child 0 is the unit's TextView and child 1 is a group holding
		// name, sex and ID. A change in row layout order breaks this.
		ViewGroup line = (ViewGroup) view.getChildAt(1);
		return ((TextView) view.getChildAt(0)).getText() + "|" + ((TextView) line.getChildAt(0)).getText() + "|"
				+ ((TextView) line.getChildAt(1)).getText() + "|" + ((TextView) line.getChildAt(2)).getText();
	}

	private static String search(ResultInfoActivity activity, String name) throws Exception {
		((EditText) activity.findViewById(R.id.et_texworker)).setText(name);
		activity.findViewById(R.id.bt_worker).performClick();
		Background.settle();
		// Toasts are not reset first, so if this search shows none, an earlier toast's text is
		// returned.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() throws Exception {
		final ListView list = (ListView) open(1, "").findViewById(R.id.lv_worklistview);
		// Ten rows plus the footer.
		assertEquals(10 + 1, list.getCount());
		final int[] told = new int[1];
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// Records the adapter count at the moment the adapter reports a change.
				told[0] = list.getAdapter().getCount();
			}
		});
		Background.scrollToEnd(list);
		Background.joinWorkers();
		// After the workers have finished but before settle, the count is still 11.
		assertEquals("the shown list changes on the main thread only", 10 + 1, list.getAdapter().getCount());
		Background.settle();
		// 14 = 13 rows plus the footer. Rows 10 and 12 are the first and last of the added page,
		// and no toast was raised.
		assertEquals(13 + 1, told[0]);
		assertEquals("吴芳", row(list, 10).split("\\|")[1]);
		assertEquals("张丽萍", row(list, 12).split("\\|")[1]);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void footerTapOpensNothingAndAStopWhileAPageLoadsLoadsNoOther() throws Exception {
		ResultInfoActivity activity = open(1, "");
		ListView list = (ListView) activity.findViewById(R.id.lv_worklistview);
		// Position 10 is the footer; tapping it starts no activity.
		list.performItemClick(null, 10, 10);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Background.scrollToEnd(list);
		Background.joinWorkers();
		// The second scroll comes after the first load's worker has finished but before settle.
		// The final 14 shows that it loaded no extra page.
		Background.scrollToEnd(list);
		Background.settle();
		assertEquals(13 + 1, list.getAdapter().getCount());
	}

	@Test
	public void rowsShowSexCodesAsText() throws Exception {
		ListView list = (ListView) open(1, "").findViewById(R.id.lv_worklistview);
		assertEquals("男", row(list, 0).split("\\|")[2]);
		assertEquals("女", row(list, 1).split("\\|")[2]);
		// Row 3's sex field reads 暂无数据 instead of 男 or 女.
		assertEquals("杭州锅炉集团股份有限公司|孙立军|暂无数据|330109198601223319", row(list, 3));
	}

	@Test
	public void searchRulesEmptyNameNoMatchAndLastPage() throws Exception {
		// A name search for 张 gives 2 rows. Scrolling to the end then toasts 没有更多数据 and leaves the
		// count at 3.
		ResultInfoActivity activity = open(0, "张");
		ListView list = (ListView) activity.findViewById(R.id.lv_worklistview);
		TextView noData = (TextView) activity.findViewById(R.id.tv_worknodata);
		Background.scrollToEnd(list);
		Background.settle();
		Background.settle();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(2 + 1, list.getCount());

		// A name of only spaces gives the 请输入人员名字 toast and leaves the list as it was.
		assertEquals("请输入人员名字", search(activity, "  "));
		assertEquals(2 + 1, list.getCount());

		// A name with no match shows tv_worknodata and hides the list; the 赵 search after it
		// reverses both.
		search(activity, "欧阳");
		assertEquals(View.VISIBLE, noData.getVisibility());
		assertEquals(View.GONE, list.getVisibility());

		search(activity, "赵");
		assertEquals(View.GONE, noData.getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("赵敏", row(list, 0).split("\\|")[1]);
	}
}
