/*
 * Hosts one result fragment, chosen by the integer extra "a", in fl_result. An optional "title"
 * extra replaces the page title. If "a" is missing or outside 0 to 4, no fragment is added.
 * onOptionsItemSelected returns false for 0, 1 and 4 so that menu items reach those fragments; the
 * other values fall through to BaseActivity.
 */
package com.zenleno.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.zenleno.fragment.Fragment_Inspect;
import com.zenleno.fragment.Fragment_StateMent;
import com.zenleno.fragment.Fragment_Units;
import com.zenleno.fragment.Fragment_Warning;
import com.zenleno.fragment.Fragment_Work;

/**
 * 查询结果页：按Intent里的整数"a"显示对应的结果Fragment（没有"a"时不显示），Fragment从本页的Intent读取自己的参数
 */
public class ResultInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultinfo);
		if (getIntent().hasExtra("title")) {
			setTitle(getIntent().getStringExtra("title"));
		}
		initView();
	}

	@Override
	protected void initView() {
		Fragment fragment = null;
		// The default of -1 stands for "no extra" and matches no case. For example, MainActivity's
		// unit entry passes 0, which gives Fragment_Units.
		switch (getIntent().getIntExtra("a", -1)) {
		case 0:
			fragment = new Fragment_Units();
			break;
		case 1:
			fragment = new Fragment_StateMent();
			break;
		case 2:
			fragment = new Fragment_Work();
			break;
		case 3:
			fragment = new Fragment_Warning();
			break;
		case 4:
			fragment = new Fragment_Inspect();
			break;
		}
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_result, fragment).commit();
		}
	}

	/**
	 * 返回首页和返回键只处理一次：单位、设备、隐患排查列表由其Fragment自己处理，人员和预警列表由BaseActivity处理
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int a = getIntent().getIntExtra("a", -1);
		if (a == 0 || a == 1 || a == 4) {
			// Returning false leaves the item unhandled by the Activity, so the attached
			// fragment's own onOptionsItemSelected gets it next.
			return false;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initEvents() {
	}

	@Override
	protected void initBaseData() {
	}
}
