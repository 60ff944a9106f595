/*
 * Shows the installed version name in tv_version, read from PackageManager for the app's own
 * package. Everything else on the screen comes from the layout.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 关于我们：应用名称和版本号
 */
public class SyStem_WeActivity extends Activity {

	private TextView tv_version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sy_stem__we);
		tv_version = (TextView) findViewById(R.id.tv_version);
		try {
			tv_version.setText("版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
