/*
 * Copies one file from the app's assets to outPath in 1 KB chunks. It creates the missing parent
 * directories first and closes both streams in finally, even when a read or write fails.
 */
package com.zenleno.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {
	private Context context;

	public FileUtils(Context context) {
		this.context = context;
	}

	/**
	 * 把assets中的文件复制到outPath，缺少的目录一并创建
	 */
	public void copyAssetesDataToSD(String assetName, String outPath) throws IOException {
		File outFile = new File(outPath);
		// getParentFile returns null for a bare file name, so outPath must include a directory
		// part.
		outFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(assetName);
		OutputStream out = new FileOutputStream(outFile);
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.flush();
		} finally {
			out.close();
			in.close();
		}
	}
}
