/*
 * Starts DetailsActivity with the UnitName, UnitCode and LastEditDate extras and checks that each
 * appears unchanged in its own header TextView. It then checks that onCreateOptionsMenu adds no
 * items. The test starts no BackendServer; every value it checks comes from the Intent.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	@Test
	public void showsUnitNameCodeAndDateFromItsExtrasAndHasNoMenuItems() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
		intent.putExtra("UnitName", "天津市华泰电梯工程有限公司");
		intent.putExtra("UnitCode", "TS3112045-2018");
		intent.putExtra("LastEditDate", "2016-05-18");
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		assertEquals("天津市华泰电梯工程有限公司", ((TextView) details.findViewById(R.id.tv_EnterpriseName)).getText().toString());
		assertEquals("TS3112045-2018", ((TextView) details.findViewById(R.id.tv_Regcode)).getText().toString());
		assertEquals("2016-05-18", ((TextView) details.findViewById(R.id.tv_CheckDate)).getText().toString());
		// A RoboMenu collects whatever onCreateOptionsMenu adds, so its size shows that the
		// activity adds no items.
		Menu menu = new RoboMenu(details);
		details.onCreateOptionsMenu(menu);
		assertEquals(0, menu.size());
	}
}
