package com.zenleno;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens load data on plain worker threads ("Thread-N") and post the result to a Handler:
 * settle() waits for those threads and runs the main looper until neither has work left.
 */
public class Background {

	public static void settle() throws InterruptedException {
		for (int round = 0; round < 100; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread != Thread.currentThread() && thread.isAlive()
						&& thread.getName().startsWith("Thread-")) {
					thread.join(10000);
					busy = true;
				}
			}
			if (!busy) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
	}
}
