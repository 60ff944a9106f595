/*
 * Reads lookup rows from the tjt.db file under external storage, opening it directly by path
 * rather than through MySQLiteOpenHelper. The constructor opens the file into the shared db field.
 * checkVersion replaces the file with the bundled asset copy when the file is missing or its user
 * version is below 3. The query methods map t_wbdw rows to MaintenanceUnit and t_rule rows to
 * Rule.
 */
package com.zenleno.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.zenleno.bean.MaintenanceUnit;
import com.zenleno.bean.Rule;
import com.zenleno.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NativeDataHelper {

	private SQLiteDatabase db;
	private Context context;
	private static final int VERSION = 3;
	private static final String DB_NAME = "tjt.db";
	
	public void checkVersion() {

		String outFileName = Environment.getExternalStorageDirectory()
				.getPath()
				+ "/data/data/"
				+ context.getPackageName()
				+ "/"
				+ DB_NAME;
		File file = new File(outFileName);
		FileUtils fileHelper = new FileUtils(context);
		// The constructor's openOrCreateDatabase normally creates the file already. A fresh
		// install therefore usually takes the else branch: the new empty file reports version 0, 0
		// < 3, and the file is deleted and replaced.
		if (!file.exists()) {
			// No database file yet: copy it from the assets
			try {
				fileHelper.copyAssetesDataToSD(DB_NAME, outFileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Outdated database: replace it with the bundled copy
			if (db != null && db.getVersion() < VERSION) {
				db.close();
				file.delete();
				try {
					fileHelper.copyAssetesDataToSD(DB_NAME, outFileName);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// Reopening through getDB points db at the copied file, and stamping version 3
				// makes the next checkVersion skip the replacement.
				getDB().setVersion(VERSION);
			}
		}
	}

	public NativeDataHelper(Context context) {
		this.context = context;
		try {
			this.db = getDB();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private SQLiteDatabase getDB() {
		String filepath = Environment.getExternalStorageDirectory().getPath()
				+ "/data/data/" + context.getPackageName() + "/" + DB_NAME;
		// openOrCreateDatabase creates an empty database if no file exists at the path.
		db = SQLiteDatabase.openOrCreateDatabase(filepath, null);
		return db;
	}

	public List<MaintenanceUnit> getMaintenanceUnits(String where) {
		List<MaintenanceUnit> listMaintenanceUnits = new ArrayList<MaintenanceUnit>();
		// db is null only if the constructor's open threw, and an empty list is returned in that
		// case.
		if (db == null) {
			return listMaintenanceUnits;
		}

		// where is pasted into the SQL as is, so callers pass a full clause such as "where
		// companyname = 'x'" or an empty string.
		Cursor cursor = db.rawQuery("select * from t_wbdw " + where, null);
		while (cursor.moveToNext()) {
			MaintenanceUnit munit = new MaintenanceUnit();
			munit.setCompanyname(cursor.getString(cursor
					.getColumnIndex("companyname")));
			munit.setBookcode(cursor.getString(cursor
					.getColumnIndex("bookcode")));
			munit.setBooktime(cursor.getString(cursor
					.getColumnIndex("booktime")));
			listMaintenanceUnits.add(munit);

		}
		cursor.close();

		return listMaintenanceUnits;

	}

	public List<Rule> getRules(String where) {
		List<Rule> listRules = new ArrayList<Rule>();
		if (db == null) {
			return listRules;
		}
		Cursor c =db.rawQuery("select * from t_rule " + where, null);
		Log.i("msg", where);
		while (c.moveToNext()) {
			Rule rule = new Rule();
			rule.setRulename(c.getString(c.getColumnIndex("rulename")));
			rule.setContent(c.getString(c.getColumnIndex("content")));
			rule.setReleasetime(c.getString(c.getColumnIndex("releasetime")));
			listRules.add(rule);
		}
		c.close();

		return listRules;

	}

}
