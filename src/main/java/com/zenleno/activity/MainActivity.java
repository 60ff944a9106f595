/*
 * Builds the home screen: a grid of business modules plus a bottom RadioGroup of tabs. onCreate
 * must call initBaseData before initView, because initView hands the menu list to GridviewAdapter
 * and that list must already be filled. A tap on the grid looks up the tapped MenuItems by
 * position and starts its Activity class; only the unit entry gets extra data. Checking a tab
 * calls showTab, which puts a fragment into fl_main and hides the grid, or empties fl_main and
 * shows the grid again.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.zenleno.activity.chart.DatabaseMainActivity;
import com.zenleno.activity.chart.ElevatorMainActivity;
import com.zenleno.activity.chart.ScreeningMainActivity;
import com.zenleno.activity.chart.StateMentActivity;
import com.zenleno.activity.chart.UnitMapActivity;
import com.zenleno.activity.chart.WarningMainActivity;
import com.zenleno.activity.chart.WorkMainActivity;
import com.zenleno.adapter.GridviewAdapter;
import com.zenleno.bean.MenuItems;
import com.zenleno.fragment.Fragment_Do;
import com.zenleno.fragment.Fragment_Nine;
import com.zenleno.fragment.Fragment_Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：各业务模块的九宫格，点击打开对应页面；底部标签切换首页、通知、待办和系统
 */
public class MainActivity extends BaseActivity {
	private GridView gv_main;
	/**
	 * This is the same list the grid adapter shows, so the position in onItemClick indexes it
	 * directly. It is filled once, in initBaseData.
	 */
	private List<MenuItems> menu;
	private RadioGroup rg_main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initBaseData();
		initView();
		initEvents();
	}

	@Override
	protected void initView() {
		gv_main = (GridView) findViewById(R.id.gv_main);
		gv_main.setAdapter(new GridviewAdapter(this, menu));
		rg_main = (RadioGroup) findViewById(R.id.rg_main);
	}

	@Override
	protected void initEvents() {
		gv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuItems item = menu.get(position);
				Intent intent = new Intent(MainActivity.this, item.getClassname());
				// Class objects are compared by identity, which matches exactly one menu entry.
				// ResultInfoActivity maps a = 0 to Fragment_Units. Every other entry starts its
				// screen with no extras.
				if (item.getClassname() == ResultInfoActivity.class) {
					// 单位信息：全部单位（a 为 0，ed_unit 为空）
					intent.putExtra("a", 0);
					intent.putExtra("ed_unit", "");
				}
				startActivity(intent);
			}
		});
		rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The fragment stays null for any id not listed, the home tab included. showTab
				// treats null as a request to show the grid.
				Fragment fragment = null;
				switch (checkedId) {
				case R.id.rb_notice:
					fragment = new Fragment_Notice();
					break;
				case R.id.rb_do:
					fragment = new Fragment_Do();
					break;
				case R.id.rb_nine:
					fragment = new Fragment_Nine();
					break;
				}
				showTab(fragment);
			}
		});
	}

	/** 首页标签(fragment为null)显示九宫格，其余标签在fl_main里换上对应的Fragment */
	private void showTab(Fragment fragment) {
		// Whatever fl_main holds is removed before the new fragment is added, so at most one tab
		// fragment is ever in the container. For null, nothing is added and the container ends up
		// empty.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_main);
		if (current != null) {
			transaction.remove(current);
		}
		if (fragment != null) {
			transaction.add(R.id.fl_main, fragment);
		}
		transaction.commit();
		// The grid's visibility changes at once, while a committed transaction runs later on the
		// main thread. Until then the grid and the old fragment can both be visible.
		gv_main.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initBaseData() {
		// The order of the addMenu calls below is the order of the grid, and therefore the
		// position used by the tap listener.
		menu = new ArrayList<MenuItems>();
		addMenu("单位信息", R.drawable.menu_units, ResultInfoActivity.class);
		addMenu("设备信息", R.drawable.menu_equipment, StateMentActivity.class);
		addMenu("作业人员", R.drawable.menu_work, WorkMainActivity.class);
		addMenu("安全预警", R.drawable.menu_warning, WarningMainActivity.class);
		addMenu("隐患排查", R.drawable.menu_inspect, ScreeningMainActivity.class);
		addMenu("单位地图", R.drawable.menu_map, UnitMapActivity.class);
		addMenu("电梯单位查询", R.drawable.menu_elevator, ElevatorMainActivity.class);
		addMenu("法规数据库", R.drawable.menu_database, DatabaseMainActivity.class);
		addMenu("质量信息", R.drawable.quality, QualityActivity.class);
	}

	/**
	 * The class is a raw Class. Each entry is built from a title and a drawable id, then given the
	 * Activity that a tap should start.
	 */
	private void addMenu(String title, int image, Class classname) {
		MenuItems item = new MenuItems(title, image);
		item.setClassname(classname);
		menu.add(item);
	}
}
