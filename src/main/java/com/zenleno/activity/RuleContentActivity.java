/*
 * Shows the text of one Rule, received as the serializable "rule" extra, as RuleListActivity sends
 * it. Tapping the return bar finishes the screen.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenleno.bean.Rule;

public class RuleContentActivity extends BaseActivity implements View.OnClickListener {
	
	private RelativeLayout rlayReturn;
	private TextView tvContent;
	
	private Rule rule;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or the window has
		// already been built.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule_conent);
		// initBaseData binds rlayReturn and reads rule, and initView uses both, so this order is
		// required.
		initBaseData();
		initView();
		initEvents();
	}
	
	@Override
	protected void initBaseData() {
		rlayReturn = (RelativeLayout) findViewById(R.id.rlay_return);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		rule = (Rule) bundle.getSerializable("rule");
	}
	
	@Override
	protected void initView() {
		rlayReturn.setOnClickListener(this);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvContent.setText(rule.getContent());
	}
	
	@Override
	protected void initEvents() {
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlay_return:
			finish();
			break;

		default:
			break;
		}
	}
}
