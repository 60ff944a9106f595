/*
 * Opens the database named tjt.db at version 1 through SQLiteOpenHelper. On first creation it
 * copies the bundled tjt.db from the app assets to a file under external storage, instead of
 * filling the database handed to onCreate. The copy lands at the same external path that
 * NativeDataHelper opens directly.
 */
package com.zenleno.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.zenleno.utils.FileUtils;

import java.io.IOException;

/**
 * SQLiteOpenHelper的通用子类
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

	/**
	 * The Constant DB_VERSION.
	 */
	public static final int DB_VERSION = 1;

	/**
	 * The Constant DB_NAME.
	 */
	public static final String DB_NAME = "tjt.db";

	/**
	 * The m factory.
	 */
	private SQLiteDatabase.CursorFactory mFactory = null;

	/**
	 * The boolean indicates whether we need to create the database.
	 */
	private boolean mCreateDb = false;

	private static final int DB_NULL_SIZE = 20480;
	private SQLiteDatabase dataBase;
	private static MySQLiteOpenHelper helper = null;
	private static Object synObj = new Object();

	private Context context;

	public MySQLiteOpenHelper(Context context) {
		// Passes a null cursor factory, so mFactory stays null for this constructor.
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;

	}

	public MySQLiteOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		mFactory = factory;
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls this only when its own database has no version yet, so the asset
		// copy runs on the first open of that database.
		createDb(db);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// Copies the bundled database from the assets to external storage.
	private void createDb(SQLiteDatabase db) {

		FileUtils fileHelper = new FileUtils(context);
		try {
			fileHelper.copyAssetesDataToSD(DB_NAME,Environment
					.getExternalStorageDirectory().getPath()
					+ "/data/data/"
					+ context.getPackageName() + "/" + DB_NAME);
		} catch (IOException e) {
			// A failed copy is only logged, and onCreate still returns normally.
			e.printStackTrace();
		}

	}

}
