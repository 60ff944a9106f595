package com.zenleno.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenleno.fragment.Fragment_Inspect;

/**
 * 查询结果页：按Intent里的整数"a"显示对应的结果Fragment，Fragment从本页的Intent读取自己的参数
 */
public class ResultInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultinfo);
		initView();
	}

	@Override
	protected void initView() {
		Fragment fragment = null;
		switch (getIntent().getIntExtra("a", 0)) {
		case 4:
			fragment = new Fragment_Inspect();
			break;
		}
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_result, fragment).commit();
		}
	}

	@Override
	protected void initEvents() {
	}

	@Override
	protected void initBaseData() {
	}
}
