/*
 * Helpers for Robolectric screen tests. settle alternates between running the main looper and
 * joining worker threads. scrollToEnd acts out a scroll that comes to rest on the last row.
 * homeItem opens MainActivity, taps a grid entry by its title and returns the Intent that the tap
 * started. A test calls settle after any action that starts loading, before checking results.
 */
package com.zenleno;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.bean.MenuItems;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens load data on plain worker threads ("Thread-N") and post the result to a Handler:
 * settle() waits for those threads and runs the main looper until neither has work left.
 */
public class Background {

	public static void settle() throws InterruptedException {
		// Each round first runs work posted to the main looper, because that work can start new
		// workers. There are at most 100 rounds, so a screen that keeps starting threads ends the
		// loop unsettled instead of hanging the test. The last idle delivers results posted by the
		// final workers.
		for (int round = 0; round < 100; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!joinWorkers()) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
	}

	/** Waits for the worker threads, without running the main looper; false when there were none. */
	public static boolean joinWorkers() throws InterruptedException {
		boolean busy = false;
		// Workers are found by the default "Thread-" name prefix. Each join waits up to 10
		// seconds. A thread counts as busy once it is found alive, even if the join times out.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread != Thread.currentThread() && thread.isAlive()
					&& thread.getName().startsWith("Thread-")) {
				thread.join(10000);
				busy = true;
			}
		}
		return busy;
	}

	/**
	 * Shows the list's last row and lets the scroll come to rest there, as a finger would; the next
	 * page then loads on a worker (settle() to see it).
	 */
	public static void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
		// The listener is called directly with first row 0 and a visible count equal to the total,
		// which tells it that every row up to the last is on screen. The idle state is reported
		// afterwards, as when a fling stops.
		listener.onScroll(list, 0, list.getCount(), list.getCount());
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Taps the home grid's item with this title, as a user does, and returns the Intent it starts. */
	public static Intent homeItem(String title) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gv_main);
		for (int i = 0; i < grid.getCount(); i++) {
			if (title.equals(((MenuItems) grid.getItemAtPosition(i)).getImgtitle())) {
				// A null view is passed; MainActivity's listener reads only the position.
				grid.performItemClick(null, i, i);
				return shadowOf(home).getNextStartedActivity();
			}
		}
		throw new AssertionError("no item \"" + title + "\" on the home grid");
	}
}
