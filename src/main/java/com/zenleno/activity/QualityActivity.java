/*
 * Menu of three quality-information categories. Each list row opens ResultInfoActivity with the
 * chosen category in the "title" extra. Tapping the ll layout opens the same screen without any
 * extra.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class QualityActivity extends Activity{


	private ListView listView;
	/**
	 * Array order is list order, which lets onItemClick map a row position straight back to its
	 * title.
	 */
	private String[] titles = { "产品质量监督抽查结果信息", "质量舆情信息", "违法违规信息" };
	private LinearLayout ll;
	private SimpleAdapter simpleAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quality);
		initView();
	}
	private void initView() {
		ll = (LinearLayout) this.findViewById(R.id.ll);
		listView = (ListView) this.findViewById(R.id.list_quality);
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// No bundle is attached here, so ResultInfoActivity gets no "title" on this path.
				Intent intent = new Intent(getApplicationContext(), ResultInfoActivity.class);
				startActivity(intent);
				
			}
		});
		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
		// One map per title under the key "title", which the adapter binds to tv_title; three
		// titles give three rows.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", titles[i]);
			arrayList.add(map);
		}
		simpleAdapter = new SimpleAdapter(this, arrayList, R.layout.list_qulity,
				new String[] { "title" }, new int[] { R.id.tv_title });
		listView.setAdapter(simpleAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(QualityActivity.this, ResultInfoActivity.class);
				Bundle bundle = new Bundle();
				// Position indexes titles directly: position 1 sends "质量舆情信息".
				bundle.putString("title", titles[position]);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
}
