/*
 * Shows a fixed list of four rule categories and, when one is tapped, loads the rules of that type
 * from the local database and opens a rule list screen with them. onCreate builds the category
 * list and the database helper, binds the ListView, attaches the click listener, then sets the
 * adapter. The tapped list position is used directly as the ruletype value, so the order of
 * RULE_NAME must match the type codes stored in the database.
 */
package com.zenleno.activity.chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.RuleListActivity;
import com.zenleno.adapter.CommonAdapter;
import com.zenleno.adapter.ViewHolder;
import com.zenleno.bean.Rule;
import com.zenleno.data.NativeDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库主页面。
 */
public class DatabaseMainActivity extends BaseActivity implements OnClickListener{

	/** 规则名称 */
	private static final String[] RULE_NAME = {"法律", "部门规章", "上级文件", "其他"};
	
	/** 导航页面的初始数据 */
	private List<Rule> data;
	/** 数据库帮助类对象 */
	private NativeDataHelper nativeDataHelper;
	/** 导航列表数据适配器 */
	private CommonAdapter<Rule> adapter;
	/** 规则集合 */
	private List<Rule> rules;
	
	/** 导航列表 */
	private ListView lvDataBase;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the window decoration
		// is already fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_database_main);
		
		/* 初始化 */
		initBaseData();//基本数据
		// initView has to run before initEvents and showDataList, because both of them use
		// lvDataBase, which is null until it is looked up.
		initView();//视图
		initEvents();//事件监听
		showDataList();//列表显示
	}

	@Override
	protected void initBaseData() {
		/* 初始化导航数据 */
		data = new ArrayList<>();
		// Each category becomes a Rule with only its name set, and its index in RULE_NAME later
		// picks the ruletype. For example, tapping "上级文件" at position 2 queries ruletype = 2.
		for (String s : RULE_NAME) {
			Rule rule = new Rule();
			rule.setRulename(s);
			data.add(rule);
		}
		
		/* 实例化数据库帮助类对象 */
		nativeDataHelper = new NativeDataHelper(this);
	}

	@Override
	protected void initView() {
		lvDataBase = (ListView) findViewById(R.id.lv_database);//导航列表
	}

	@Override
	protected void initEvents() {
		lvDataBase.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//查询该类型的规则，按发布时间倒序
				rules = nativeDataHelper.getRules("where ruletype = " + position + " order by releasetime desc");
				
				/* 跳转至规则列表页面 */
				Intent intent = new Intent(DatabaseMainActivity.this, RuleListActivity.class);
				// The result list is passed as an Object array under the key "rules", and
				// RULE_NAME[position] gives the title for the same category.
				intent.putExtra("rules", rules.toArray());
				intent.putExtra("title", RULE_NAME[position]);//导航栏标题
				startActivity(intent);
			}
		});
	}
	
	/**
	 * This exists only to satisfy OnClickListener; nothing in this class registers the activity as
	 * a click listener.
	 */
	@Override
	public void onClick(View v) {//无须实现
	}

	/**
	 * 显示数据导航列表。
	 */
	private void showDataList() {
		// Each row puts the category name into tv_basedata. The data list does not change after
		// initBaseData, so the adapter is built once.
		adapter = new CommonAdapter<Rule>(this, data, R.layout.adapter_database) {
			
			@Override
			public void convert(ViewHolder helper, Rule item) {
				helper.setText(R.id.tv_basedata, item.getRulename());//导航名称
			}
		};
		lvDataBase.setAdapter(adapter);
	}
}
