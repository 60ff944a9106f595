/*
 * Drives the launcher activity through Robolectric. start() resolves the package's launch Intent,
 * checks that it targets LoginActivity, and runs it through setup, which also covers the app-start
 * side effects. The tests check the crash handler and push initialisation, sign-in validation read
 * from the latest toast, a successful sign-in handing over to MainActivity, and the double-Back
 * exit. That exit calls System.exit, so it is intercepted with a temporary SecurityManager.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.zenleno.utils.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private LoginActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenleno.activity");
		// Guards that the manifest's launcher entry is LoginActivity, so the app-start assertions
		// really run on the first screen.
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launch);
		return controller.setup().get();
	}

	private String signIn(LoginActivity activity, String name, String password) {
		((EditText) activity.findViewById(R.id.et_logingname)).setText(name);
		((EditText) activity.findViewById(R.id.et_logingpwd)).setText(password);
		activity.findViewById(R.id.bt_login).performClick();
		// Returns the most recent toast, so a click that showed no toast of its own would return
		// the previous attempt's message.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void appStartInstallsCrashHandlerAndInitsPush() {
		start();
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertTrue(JPushInterface.isInitialized());
	}

	@Test
	public void signInChecksEachFieldInTurn() {
		LoginActivity activity = start();
		// A name of only spaces is rejected as empty, which shows the name is trimmed before the
		// check.
		assertEquals("请填写用户名", signIn(activity, "  ", "x"));
		assertEquals("请填写密码", signIn(activity, "demo_user", ""));
		// An unknown user name is reported before the password is compared.
		assertEquals("用户名错误", signIn(activity, "someone", "PASSWORD_PLACEHOLDER"));
		assertEquals("密码错误", signIn(activity, "demo_user", "wrong"));
		// None of the four rejected attempts started an activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void signInOpensHomeWithItsGrid() {
		LoginActivity activity = start();
		// The padded name still signs in, confirming the trimming seen in the empty-name check.
		signIn(activity, " demo_user ", "PASSWORD_PLACEHOLDER");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// A non-null adapter shows the home grid is populated during setup.
		assertNotNull(((GridView) home.findViewById(R.id.gv_main)).getAdapter());
	}

	@SuppressWarnings("removal")
	@Test
	public void backTwiceWithinTwoSecondsExits() {
		LoginActivity activity = start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back only shows the toast and keeps the activity running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再次点击退出智慧特监通", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// This manager allows every other permission but turns System.exit into a
		// SecurityException carrying the status, so the test JVM survives and status 0 can be
		// asserted.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// Reaching this line means the second Back did not call System.exit.
			fail("second Back must exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restoring the previous manager in finally keeps later tests from inheriting the
			// exit-blocking one.
			System.setSecurityManager(before);
		}
		// Finishing is already true after the exit attempt, so finish() ran before System.exit.
		assertTrue(activity.isFinishing());
	}
}
