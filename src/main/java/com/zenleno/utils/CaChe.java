/*
 * Static helpers that empty the app's storage areas. Each clean method resolves one directory from
 * the Context and passes it to deleteAllFiles, which recurses through it.
 */
package com.zenleno.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存与数据：内部缓存、数据库、SharedPreference、files目录和外部缓存，
 * 各目录本身保留，只删其中的文件和子目录
 */
public class CaChe {

	/** 清除内部缓存(/data/data/包名/cache) */
	public static void cleanInternalCache(Context context) {
		deleteAllFiles(context.getCacheDir());
	}

	/** 清除数据库(/data/data/包名/databases) */
	public static void cleanDatabases(Context context) {
		deleteAllFiles(new File(context.getApplicationInfo().dataDir, "databases"));
	}

	/** 清除SharedPreference(/data/data/包名/shared_prefs) */
	public static void cleanSharedPreference(Context context) {
		deleteAllFiles(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
	}

	/** 清除/data/data/包名/files下的内容 */
	public static void cleanFiles(Context context) {
		deleteAllFiles(context.getFilesDir());
	}

	/** 清除外部缓存(/mnt/sdcard/Android/data/包名/cache) */
	public static void cleanExternalCache(Context context) {
		deleteAllFiles(context.getExternalCacheDir());
	}

	/** 删除目录下的所有文件和子目录；目录不存在时什么也不做 */
	public static void deleteAllFiles(File root) {
		// listFiles returns null when root does not exist or is not a directory, so such a root
		// does nothing.
		File[] files = root.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// A subdirectory is emptied first, because File.delete does not remove a
					// directory that still has entries. The result of delete is ignored, so
					// entries that cannot be removed are left behind without notice.
					deleteAllFiles(file);
				}
				file.delete();
			}
		}
	}
}
