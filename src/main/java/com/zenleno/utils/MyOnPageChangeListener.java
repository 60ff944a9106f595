/*
 * Moves a cursor image under a row of tab titles as a ViewPager changes page. initCursorPos sets
 * the cursor to one page's share of the screen width. onPageSelected then shifts the cursor by
 * that width times the page index. The inner PagerClickListener switches the pager to its page
 * when a tab title is tapped, and the pager then calls onPageSelected.
 */
package com.zenleno.utils;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 页卡切换监听：游标图片随页面移动，页卡标题点击切换页面
 */
public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	private int pageCount;
	private ImageView cursor;
	private int cursorWidth;

	public MyOnPageChangeListener(int pageCount, ImageView cursor) {
		this.pageCount = pageCount;
		this.cursor = cursor;
	}

	/**
	 * 游标宽度为屏幕宽度除以页数，停在第一页
	 */
	public void initCursorPos(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This is integer division: for example, 1080 px over 3 pages gives a width of 360.
		// initCursorPos must run before any page change; until it does, cursorWidth is 0 and the
		// cursor does not move. A pageCount of 0 throws ArithmeticException.
		cursorWidth = dm.widthPixels / pageCount;
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		if (params != null) {
			params.width = cursorWidth;
			cursor.setLayoutParams(params);
		}
		cursor.setTranslationX(0);
	}

	@Override
	public void onPageSelected(int index) {
		// For example, index 2 with a width of 360 moves the cursor 720 px. The cursor jumps only
		// when a page is chosen, because onPageScrolled is empty and the cursor does not follow a
		// drag.
		cursor.setTranslationX(cursorWidth * index);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 页卡标题点击监听
	 */
	public class PagerClickListener implements View.OnClickListener {
		private int index;
		private ViewPager viewPager;

		public PagerClickListener(int index, ViewPager viewPager) {
			this.index = index;
			this.viewPager = viewPager;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}
}
