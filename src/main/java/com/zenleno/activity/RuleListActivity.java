/*
 * Lists the rules passed in as an Object[] "rules" extra, under the heading from the "title"
 * extra. Tapping a row opens RuleContentActivity for that Rule. onCreate runs initBaseData,
 * initView, initEvents, then showRuleList. This order fills data and binds lvRule before listeners
 * and the adapter use them.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenleno.adapter.CommonAdapter;
import com.zenleno.adapter.ViewHolder;
import com.zenleno.bean.Rule;

import java.util.ArrayList;
import java.util.List;

public class RuleListActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout rlayReturn;
	private ListView lvRule;
	private TextView tvTitle;
	
	private String title;
	private List<Rule> data;
	private CommonAdapter<Rule> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule_list);
		initBaseData();
		initView();
		initEvents();
		showRuleList();
	}

	@Override
	protected void initBaseData() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// The extra arrives as Object[], so each element is cast to Rule one by one. An element
		// that is not a Rule throws ClassCastException here.
		Object[] rules = (Object[]) intent.getSerializableExtra("rules");
		data = new ArrayList<Rule>();
		for(Object o : rules){
			Rule rule = (Rule) o;
			data.add(rule);
		}
	}

	@Override
	protected void initView() {
		rlayReturn = (RelativeLayout) findViewById(R.id.rlay_return);
		lvRule = (ListView) findViewById(R.id.lv_rule);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(title);
	}

	@Override
	protected void initEvents() {
		rlayReturn.setOnClickListener(this);
		lvRule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(RuleListActivity.this, RuleContentActivity.class);
				// data is the same list the adapter shows, so position picks the tapped row's
				// Rule. It is sent under "rule", which RuleContentActivity reads back with
				// getSerializable.
				intent.putExtra("rule", data.get(position));
				startActivity(intent);
			}
		});
	}
	
	private void showRuleList(){
		adapter = new CommonAdapter<Rule>(this, data, R.layout.adapter_rule) {
			@Override
			public void convert(ViewHolder helper, Rule item) {
				helper.setText(R.id.tv_rule_name, item.getRulename());
				// Keeps the first ten characters, so a value shaped "yyyy-MM-dd HH:mm:ss" displays
				// as "yyyy-MM-dd". A value shorter than ten characters throws
				// StringIndexOutOfBoundsException.
				helper.setText(R.id.tv_release_time, item.getReleasetime().substring(0, 10));
			}
		};
		lvRule.setAdapter(adapter);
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
