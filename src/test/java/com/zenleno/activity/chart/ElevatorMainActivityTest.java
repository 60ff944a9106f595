/*
 * Robolectric tests of the elevator-unit search screen. Each test opens the activity from its home
 * item, types into the unit, book-code and book-time fields, clicks search and reads back the
 * company names held by the list adapter. Unfiltered, the list must hold five units. Every field
 * must filter by substring, and the fields combine so that all of them must match. No match must
 * raise a "not found" toast, and quote characters must be matched as plain text.
 */
package com.zenleno.activity.chart;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.bean.MaintenanceUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ElevatorMainActivityTest {

	private ElevatorMainActivity open() {
		return Robolectric.buildActivity(ElevatorMainActivity.class, Background.homeItem("电梯单位查询")).setup().get();
	}

	private List<String> search(ElevatorMainActivity activity, String unit, String bookcode, String booktime) {
		// Reset before each search, so getTextOfLatestToast is null when this click raised no
		// toast, as the successful search expects.
		ShadowToast.reset();
		((EditText) activity.findViewById(R.id.et_unit)).setText(unit);
		((EditText) activity.findViewById(R.id.et_bookcode)).setText(bookcode);
		((EditText) activity.findViewById(R.id.et_booktime)).setText(booktime);
		activity.findViewById(R.id.btn_search).performClick();
		// The names are read after the click, so they reflect whatever list that search left in
		// the adapter.
		return names(activity);
	}

	private List<String> names(ElevatorMainActivity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_elevator)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every adapter item is cast to MaintenanceUnit; an item of any other type fails the
			// test with ClassCastException.
			names.add(((MaintenanceUnit) adapter.getItem(i)).getCompanyname());
		}
		return names;
	}

	@Test
	public void listsAllUnitsSearchesAndReturns() {
		ElevatorMainActivity activity = open();
		assertEquals(5, names(activity).size());
		ListView list = (ListView) activity.findViewById(R.id.lv_elevator);
		// A row view is built directly from the adapter to check that the first unit's book code
		// is bound into tv_bookcode.
		TextView code = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bookcode);
		assertEquals("TS3112001-2015", code.getText().toString());

		assertEquals("[天津市恒通电梯工程有限公司]", search(activity, "恒通", "", "").toString());
		assertNull(ShadowToast.getTextOfLatestToast());

		assertTrue(search(activity, "不存在的公司", "", "").isEmpty());
		assertEquals("未搜索到符合条件的单位", ShadowToast.getTextOfLatestToast());

		// A trailing quote must be searched as a literal character, giving the same empty list and
		// toast instead of an error.
		assertTrue(search(activity, "安达'", "", "").isEmpty());
		assertEquals("未搜索到符合条件的单位", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.rlay_return).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void everyFieldFiltersByContainingAndQuotesStayLiteral() {
		ElevatorMainActivity activity = open();
		assertEquals("[天津市津南区宏远起重设备安装公司]", search(activity, "", "3412", "").toString());
		assertEquals("[天津市北辰区利达锅炉维修站]", search(activity, "", "", "09-30").toString());
		// All three fields must match at once: a name, a code prefix and a year leave one unit,
		// while the same name with "2013" leaves none.
		assertEquals("[天津市恒通电梯工程有限公司]", search(activity, "电梯", "TS3112", "2016").toString());
		assertTrue(search(activity, "电梯", "", "2013").isEmpty());
		// Text shaped like an always-true condition is still compared as plain text and matches
		// nothing.
		assertTrue(search(activity, "' or '1'='1", "", "").isEmpty());
	}
}
