/*
 * Loads Url.HOST into the wv_web WebView. Setting a plain WebViewClient makes links the user
 * follows load in this same view instead of being handed to another app.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenleno.data.Url;

/**
 * 系统信息里的网站页：用WebView打开本系统的网站
 */
public class SyStem_WebActivity extends Activity {

	private WebView wv_web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sy_stem__web);
		wv_web = (WebView) findViewById(R.id.wv_web);
		// 页面里的链接仍在本页打开
		wv_web.setWebViewClient(new WebViewClient());
		wv_web.loadUrl(Url.HOST);
	}
}
