/*
 * Follows the home grid's quality entry to QualityActivity, whose list holds three kinds. Tapping
 * row 1 opens ResultInfoActivity titled for that kind, with no fragment placed in fl_result.
 * Tapping the ll header also opens ResultInfoActivity, which then keeps the app's default title.
 * This test needs no backend, so it does not extend BackendTestCase and never settles background
 * work.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.widget.ListView;

import com.zenleno.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QualityActivityTest {

	@Test
	public void homeItemOpensTheKindsWhoseRowsAndHeaderOpenTheResultPage() throws Exception {
		// homeItem returns the Intent the home grid starts for the item with this label.
		Intent intent = Background.homeItem("质量信息");
		assertEquals(QualityActivity.class.getName(), intent.getComponent().getClassName());
		QualityActivity quality = Robolectric.buildActivity(QualityActivity.class, intent).setup().get();
		ListView list = (ListView) quality.findViewById(R.id.list_quality);
		assertEquals(3, list.getAdapter().getCount());
		// The row view is null, so only the position reaches the click listener.
		list.performItemClick(null, 1, 1);
		Intent result = shadowOf(quality).getNextStartedActivity();
		assertEquals(ResultInfoActivity.class.getName(), result.getComponent().getClassName());
		ResultInfoActivity page = Robolectric.buildActivity(ResultInfoActivity.class, result).setup().get();
		assertEquals("质量舆情信息", page.getTitle().toString());
		// For this kind no fragment is put into fl_result.
		assertNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_result));
		// The header opens the same result page without a kind, so the page keeps the app title.
		quality.findViewById(R.id.ll).performClick();
		result = shadowOf(quality).getNextStartedActivity();
		assertEquals(ResultInfoActivity.class.getName(), result.getComponent().getClassName());
		page = Robolectric.buildActivity(ResultInfoActivity.class, result).setup().get();
		assertEquals("智慧特监通", page.getTitle().toString());
	}
}
