package com.zenleno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenleno.activity.chart.ScreeningMainActivity;
import com.zenleno.adapter.GridviewAdapter;
import com.zenleno.bean.MenuItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：各业务模块的九宫格，点击打开对应页面
 */
public class MainActivity extends BaseActivity {
	private GridView gv_main;
	private List<MenuItems> menu;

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
	}

	@Override
	protected void initEvents() {
		gv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuItems item = menu.get(position);
				startActivity(new Intent(MainActivity.this, item.getClassname()));
			}
		});
	}

	@Override
	protected void initBaseData() {
		menu = new ArrayList<MenuItems>();
		addMenu("隐患排查", R.drawable.menu_inspect, ScreeningMainActivity.class);
	}

	private void addMenu(String title, int image, Class classname) {
		MenuItems item = new MenuItems(title, image);
		item.setClassname(classname);
		menu.add(item);
	}
}
