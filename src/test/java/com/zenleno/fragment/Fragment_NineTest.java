/*
 * Robolectric tests for the home screen's system tab. setUp builds MainActivity and switches to
 * the tab with rb_nine. tap() clicks a view and settles the background work, so each row's action
 * has finished before the test asserts. The tests cover clearing app storage, the update check
 * against the server's version number, and the website and about rows.
 */
package com.zenleno.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.SyStem_WeActivity;
import com.zenleno.activity.SyStem_WebActivity;
import com.zenleno.data.Url;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's 系统 tab (Fragment_Nine). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_NineTest extends BackendTestCase {
	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap(R.id.rb_nine);
	}

	private void tap(int id) throws Exception {
		home.findViewById(id).performClick();
		Background.settle();
	}

	private File touch(File file) throws Exception {
		file.getParentFile().mkdirs();
		// The file must be new, so the later checks that it no longer exists show a deletion
		// rather than a file that was never there.
		assertTrue(file.createNewFile());
		return file;
	}

	@Test
	public void clearingRemovesCacheDatabasesPreferencesFilesAndExternalCache() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// kept spans the cache subdirectory, the files directory, the external cache and a
		// database path; that database is created on the next line, so kept[3] exists only after
		// it.
		File[] kept = { touch(new File(app.getCacheDir(), "img/a.jpg")), touch(new File(app.getFilesDir(), "b.txt")),
				touch(new File(app.getExternalCacheDir(), "c.tmp")), app.getDatabasePath("d.db") };
		app.openOrCreateDatabase("d.db", 0, null).close();
		// commit writes synchronously, so the preferences XML exists before the existence check.
		assertTrue(app.getSharedPreferences("elife", 0).edit().putString("k", "v").commit());
		File prefs = new File(app.getDataDir(), "shared_prefs/elife.xml");
		assertTrue(prefs.exists() && kept[3].exists());
		tap(R.id.ll_cache);
		assertEquals("清理", ShadowToast.getTextOfLatestToast());
		for (File file : kept) {
			assertFalse(file.getPath(), file.exists());
		}
		// The img directory itself is removed, not only the file inside it.
		assertFalse(new File(app.getCacheDir(), "img").exists());
		assertFalse(prefs.exists());
	}

	@Test
	public void newerServerVersionOffersTheDownload() throws Exception {
		tap(R.id.ll_update);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(dialog).getTitle().toString());
		assertEquals("以后再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Accepting the dialog starts an ACTION_VIEW Intent that carries the download address.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Background.settle();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://api.inspection.example/Download/tjt.apk", download.getDataString());
	}

	@Test
	public void onlyAHigherVersionNumberThanTheAppsCountsAsAnUpdate() throws Exception {
		JSONObject version = backend.data().getJSONObject("system").getJSONObject("apkVersion");
		version.put("Version", "1"); // the app's versionCode
		tap(R.id.ll_update);
		assertEquals("应用是最新的无需更新", ShadowToast.getTextOfLatestToast());
		// A server version equal to the app's gives only a toast and no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		version.put("Version", "10"); // higher as a number, lower as text
		tap(R.id.ll_update);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		backend.data().getJSONObject("system").remove("apkVersion"); // the service fails
		tap(R.id.ll_update);
		assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webAndAboutRowsOpenTheWebsiteAndTheAppNameWithVersion() throws Exception {
		tap(R.id.ll_web);
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(SyStem_WebActivity.class.getName(), web.getComponent().getClassName());
		SyStem_WebActivity site = Robolectric.buildActivity(SyStem_WebActivity.class, web).setup().get();
		// The web screen loads Url.HOST into its WebView.
		assertEquals(Url.HOST, shadowOf((WebView) site.findViewById(R.id.wv_web)).getLastLoadedUrl());
		tap(R.id.ll_we);
		Intent we = shadowOf(home).getNextStartedActivity();
		assertEquals(SyStem_WeActivity.class.getName(), we.getComponent().getClassName());
		SyStem_WeActivity about = Robolectric.buildActivity(SyStem_WeActivity.class, we).setup().get();
		assertEquals("智慧特监通", ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
		// The about screen shows the app name and a version text.
		assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
	}
}
