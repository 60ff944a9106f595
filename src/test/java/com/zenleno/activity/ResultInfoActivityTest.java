/*
 * Checks the menu of ResultInfoActivity for each way the list can be reached: the home grid item
 * and the 全部 buttons of four chart screens. For every entry point, menu item 0 must start
 * MainActivity exactly once, and Up must close the list. all() builds a screen, settles it and
 * returns the Intent its button records.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.chart.ScreeningMainActivity;
import com.zenleno.activity.chart.StateMentActivity;
import com.zenleno.activity.chart.WarningMainActivity;
import com.zenleno.activity.chart.WorkMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultInfoActivityTest extends BackendTestCase {

	/** The Intent that the screen's 全部 button starts. */
	private static Intent all(Class<? extends Activity> screen, int button) throws Exception {
		Activity main = Robolectric.buildActivity(screen).setup().get();
		// Settles so the screen's data is loaded before the button is clicked.
		Background.settle();
		main.findViewById(button).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private static ResultInfoActivity open(Intent intent) throws Exception {
		ResultInfoActivity list = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup().get();
		Background.settle();
		return list;
	}

	@Test
	public void backToHomeStartsItOnceAndUpClosesEveryList() throws Exception {
		// Five Intents, one per entry point, so the menu behaviour is proved regardless of how the
		// list was opened.
		Intent[] lists = { Background.homeItem("单位信息"), all(StateMentActivity.class, R.id.bt_alldevice),
				all(WorkMainActivity.class, R.id.bt_allwork), all(WarningMainActivity.class, R.id.bt_allwaring1),
				all(ScreeningMainActivity.class, R.id.bt_allinspect) };
		for (Intent intent : lists) {
			ResultInfoActivity list = open(intent);
			shadowOf(list).clickMenuItem(0);
			assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
			// getNextStartedActivity removes the Intent it returns, so a second null proves home
			// was started only once.
			assertNull("home starts once", shadowOf(list).getNextStartedActivity());
			// A new instance is opened for the Up check rather than reusing the one already sent
			// home.
			list = open(intent);
			shadowOf(list).clickMenuItem(android.R.id.home);
			assertTrue(list.isFinishing());
		}
	}
}
