/*
 * Checks that starting the application copies the bundled tjt.db asset, byte for byte, to a path
 * under external storage. It also checks that the copy opens as a SQLite database with the
 * expected version and row counts. No activity is started, so the file must already exist once the
 * Robolectric application has been created.
 */
package com.zenleno.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Copies in 4 KB chunks until read stops returning bytes, then closes the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	@Test
	public void startCopiesTheBundledDatabaseToExternalStorage() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		File db = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/data/data/com.zenleno.activity/tjt.db");
		// Full-content comparison, so a partial or truncated copy fails here before any SQL runs.
		assertArrayEquals(read(app.getAssets().open("tjt.db")), read(new FileInputStream(db)));
		// NO_LOCALIZED_COLLATORS lets Android open the file without needing the android_metadata
		// locale table; read-only keeps the check from altering the copy.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// Version 3 and the row counts of t_wbdw (5) and t_rule (10) pin the exact bundled
		// fixture.
		assertEquals(3, copy.getVersion());
		assertEquals(5, copy.rawQuery("select * from t_wbdw", null).getCount());
		assertEquals(10, copy.rawQuery("select * from t_rule", null).getCount());
		copy.close();
	}
}
