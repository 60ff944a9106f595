/*
 * Singleton that init installs as the default handler for uncaught exceptions, keeping the handler
 * it replaces. On a crash it writes the stack trace to a new file under Constants.FOLDER_CRASH,
 * named by time. It then passes the same thread and exception to the kept handler, so the normal
 * crash handling still runs.
 */
package com.zenleno.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常处理：把未捕获异常的堆栈写入Constants.FOLDER_CRASH，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		// The current handler must be read before this one is installed, or the earlier handler
		// would be lost.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			File folder = new File(Constants.FOLDER_CRASH);
			folder.mkdirs();
			// The pattern yyyyMMdd-HHmmss gives names accurate to the second, using the device
			// clock.
			String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log";
			PrintStream out = new PrintStream(new FileOutputStream(new File(folder, name)));
			ex.printStackTrace(out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no previous handler, nothing more happens here after the log is written.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
