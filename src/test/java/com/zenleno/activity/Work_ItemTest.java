/*
 * Tests the person detail screen against the test backend. A row tap in the work list writes the
 * person's id to the "data" preferences as "workid" and then starts Work_Item. Work_Item fills the
 * person's fields and a certificate list for that id. The list comes from Fragment_WorkTest.open,
 * so the setup of that result page is shared.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.bean.Work;
import com.zenleno.fragment.Fragment_WorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Work_ItemTest extends BackendTestCase {

	private String text(Work_Item item, int id) {
		return ((TextView) item.findViewById(id)).getText().toString();
	}

	@Test
	public void tappingARowShowsPersonAndCertificates() throws Exception {
		ResultInfoActivity result = Fragment_WorkTest.open(1, "");
		ListView list = (ListView) result.findViewById(R.id.lv_worklistview);
		// A real row view is passed here, unlike null in other list tests, in case the click
		// handler reads from the row.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The id is handed over through shared preferences rather than an Intent extra, so it must
		// be stored before Work_Item reads it.
		assertEquals("RY2014001", result.getSharedPreferences("data", 0).getString("workid", ""));
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals(Work_Item.class.getName(), next.getComponent().getClassName());

		Work_Item item = Robolectric.buildActivity(Work_Item.class, next).setup().get();
		Background.settle();
		assertEquals("张建国", text(item, R.id.tv_workitemNAME));
		assertEquals("1975-03", text(item, R.id.tv_workitemCSNY));
		assertEquals("杭州西奥电梯有限公司", text(item, R.id.tv_workitemSZDWMC));
		assertEquals("13805710231", text(item, R.id.tv_workitemPhone));
		assertEquals("330102197503121517", text(item, R.id.tv_workitemYHBM));
		assertEquals("杭州市上城区望江路128号", text(item, R.id.tv_workitemAddress));
		assertEquals("TS20140001", text(item, R.id.tv_workitemZCBH));
		assertEquals("2014-03-12", text(item, R.id.tv_workitemCREATETIME));

		ListView certs = (ListView) item.findViewById(R.id.lv_listworkitem);
		// This person has two certificates; item 1 is checked field by field.
		assertEquals(2, certs.getAdapter().getCount());
		Work second = (Work) certs.getAdapter().getItem(1);
		assertEquals("电梯司机", second.getXM());
		assertEquals("TS20100002", second.getZSBH());
		assertEquals("2014-05-31", second.getYXRQ());
	}

	@Test
	public void aStoredIdThatMatchesNoPersonLeavesTheScreenEmpty() throws Exception {
		// Built without an Intent, so the screen has only what the workid preference holds; with
		// no matching person the fields stay empty.
		Work_Item item = Robolectric.buildActivity(Work_Item.class).setup().get();
		Background.settle();
		assertEquals("", text(item, R.id.tv_workitemNAME));
	}
}
