package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for Umeng's WXCallbackActivity (com.umeng.socialize.weixin.view), which can't be had
 * here: the base of the screen WeChat calls back after a sign-in or share. With no WeChat SDK here
 * there is nothing to hand the callback to, so it closes at once, as the real one does once done.
 */
public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
