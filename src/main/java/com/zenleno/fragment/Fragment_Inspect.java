/*
 * Shows a list of inspection records from a web service, searched either by keyword with scroll
 * paging (keyin 0 or 2) or by year and month without paging (keyin 1). Worker threads fetch data
 * and post to the handler: what 0 replaces the whole list, 1 appends the page held in
 * nextInspects, and 2 reports that there is no more data. The fields inspects, nextInspects,
 * pageIndex and textinpeect are shared between those threads and the handler. is_loading keeps a
 * second page request from starting until the handler answers the first. onResume reads the
 * launching intent's extras each time and starts the first load.
 */
package com.zenleno.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.Inspect_item;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.adapter.InspectAdpter;
import com.zenleno.bean.Inspect;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 
 * 隐患排查列表
 * 
 */
public class Fragment_Inspect extends Fragment {

	/**
	 * Number of rows that were shown before the last appended page; the handler scrolls to the
	 * last of them.
	 */
	private int addlist = 0;
	/**
	 * One-based page number. It is reset to 1 for each new search and incremented before each
	 * next-page request; it is rolled back only when that request throws.
	 */
	private int pageIndex = 1;
	/**
	 * True only in keyword mode; the scroll listener loads more pages only while it is set.
	 */
	private boolean is_divPage = false;
	// 下一页正在加载，handler收到结果之前不再加载下一页
	private boolean is_loading = false;

	private String year, month;
	private String textinpeect;
	private int key;
	private EditText et_textinspsear;
	private ListView listView;
	private ArrayList<Inspect> inspects;
	private ArrayList<Inspect> nextInspects;
	private TextView tv_infpectshow;
	private LinearLayout ll_inspect;
	private ImageView iv_inspectimage;
	private Bundle bundle;

	private View loging;
	private Button bt_inpectersear;

	/**
	 * Each connectivity check below passes the current activity at call time.
	 */
	private Network network = new Network(getActivity());

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message replaces inspects with msg.obj. For what 1 and 2 the worker sends the
			// current inspects, so the list reference the adapter holds stays the same.
			inspects = (ArrayList<Inspect>) msg.obj;
			switch (msg.what) {
			case 0:
				// A null list still gets an adapter and shows the empty label; any exception here
				// is ignored, so the screen keeps its previous state.
				try {
					if (inspects != null && inspects.size() > 0) {
						tv_infpectshow.setVisibility(View.GONE);
					} else {
						tv_infpectshow.setVisibility(View.VISIBLE);

					}
					listView.setAdapter(new InspectAdpter(getActivity(),
							inspects));
				} catch (Exception e) {
				}
				break;
			case 1:
				is_loading = false;
				// Worked example: with 20 rows shown and a next page of 20, the list grows to 40
				// and addlist is 40 - 20 = 20. Selection then moves to row 19, the last row of the
				// earlier page, so the view stays where the user was.
				inspects.addAll(nextInspects);
				addlist = inspects.size() - nextInspects.size();
				if (addlist > 0) {
					loging.findViewById(R.id.loading).setVisibility(
							View.GONE);
					// Because a footer was added, getAdapter returns a HeaderViewListAdapter, so
					// the real adapter is unwrapped before it is notified.
					listView.setSelection(addlist - 1);
					((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter())
							.getWrappedAdapter()).notifyDataSetChanged();
				}
				break;
			case 2:
				is_loading = false;
				new InspectAdpter(getActivity(), inspects)
						.notifyDataSetChanged();
				// When a page comes back empty, pageIndex keeps its incremented value, so the next
				// scroll to the end asks for the page after it.
				Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT)
						.show();
				loging.findViewById(R.id.loading)
						.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 开启选项菜单的回调，重载onCreateOptionsMenu()与onOptionsItemSelected()方法
		setHasOptionsMenu(true);
		return inflater.inflate(R.layout.fragment_five, container, false);
	}

	
	// 从详细页面返回后的结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 2) {
			System.out.println();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The views are found through the activity's hierarchy, which holds the fragment's layout
		// by the time onActivityCreated runs.
		listView = (ListView) getActivity().findViewById(R.id.lv_infpectlist);
		tv_infpectshow = (TextView) getActivity().findViewById(
				R.id.tv_infpectshow);

		ll_inspect = (LinearLayout) getActivity().findViewById(R.id.ll_inspect);
		bt_inpectersear = (Button) getActivity().findViewById(
				R.id.bt_inpectersear);
		et_textinspsear = (EditText) getActivity().findViewById(
				R.id.et_textinspsear);
		// This runs before onResume starts the first load, so the footer is in place before any
		// adapter is set.
		listviewadd();
	}

	private void listviewadd() {
		// 点击某条监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String inspectId = null;
				// The position indexes inspects directly; with no header views and the footer
				// after the items, positions match the list.
				inspectId = inspects.get(position).getID();
				Bundle bundle = new Bundle();
				Intent intent = new Intent(getActivity(),
						Inspect_item.class);
				bundle.putString("inspectId", inspectId);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro,
				null);
		loging.findViewById(R.id.loading).setVisibility(View.GONE);
		// The footer is not selectable and starts with its loading indicator hidden; the indicator
		// is shown only while a next page is loading.
		listView.addFooterView(loging, null, false);

		// 监听滑动条
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// onScroll keeps these counts current so onScrollStateChanged can tell whether the
			// bottom has been reached.
			private int totalItemCounts;
			private int lastVisibleItem;

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// 记住滑动的总条数
				totalItemCounts = totalItemCount;
				// 记住最后一个可见条目的位置
				lastVisibleItem = firstVisibleItem + visibleItemCount;

			}

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A page loads only in paging mode, with no request in flight, once scrolling
				// stops at the very bottom.
				if (is_divPage && !is_loading && totalItemCounts == lastVisibleItem
						&& scrollState == SCROLL_STATE_IDLE) {
					if (network.isNetworkConnected(getActivity())) {
						loging.findViewById(R.id.loading).setVisibility(View.VISIBLE);
						// The search box is read again here, so each new page uses the box's
						// current text, which may differ from the search that loaded page 1.
						if (et_textinspsear.getText().toString().length() == 0) {
							textinpeect = "";
							addlistview();
						} else {
							try {
								textinpeect = URLEncoder.encode(et_textinspsear
										.getText().toString().trim(), "UTF-8");

								addlistview();

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}

					} else {
						// Without a network, the Wi-Fi settings screen opens, nothing loads, and
						// is_loading stays false.
						Intent intent = new Intent(
								Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
						Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
								Toast.LENGTH_LONG).show();
					}
				}

			}
		});
	}

	// 根据条件查询所有
	private void getallInspects() {
		new Thread() {
			public void run() {
				try {
					inspects = GetWebData
							.getInspect("http://api.inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listKey"
									+ "&keyword="
									+ textinpeect
									+ "&pageindex="
									+ pageIndex);

					// The message is sent even for a null result, so the handler shows the empty
					// label; an exception only logs and sends nothing.
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = inspects;
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();

				}
			};
		}.start();
	}

	// 添加到listview数据
	private void addlistview() {
		// The flag is set on the UI thread before the worker starts, so a second idle scroll
		// cannot start another fetch.
		is_loading = true;
		new Thread() {
			public void run() {
				try {
					// The page is incremented on the worker thread before the request is built.
					pageIndex++;
					nextInspects = GetWebData
							.getInspect("http://api.inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listKey"
									+ "&keyword="
									+ textinpeect
									+ "&pageindex="
									+ pageIndex);
					if (nextInspects != null && nextInspects.size() > 0) {
						Message msg = Message.obtain();
						msg.obj = inspects;
						msg.what = 1;
						handler.sendMessage(msg);

					} else {
						Message msg = Message.obtain();
						msg.obj = inspects;
						msg.what = 2;
						handler.sendMessage(msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// Only a thrown request undoes the increment, so the same page is asked for
					// again next time.
					pageIndex--;
					Message msg = Message.obtain();
					msg.obj = inspects;
					msg.what = 2;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}

	// 按年月查询数据
	private void getInspect() {
		new Thread() {
			public void run() {
				try {
					// Drops the last character of month, e.g. a three-character value keeps its
					// first two. An empty or null month throws here, which is caught and only
					// logged.
					String monthNumber = month.substring(0,
							month.length() - 1);
					// In this mode pageindex is sent with no value, followed by year and month.
					inspects = GetWebData
							.getInspect("http://api.inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listCon&pageindex="
									+ "&year="
									+ year
									+ "&month="
									+ monthNumber);

					
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = inspects;
						handler.sendMessage(msg);
					

				} catch (Exception e) {
					e.printStackTrace();

				}
			};
		}.start();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		ActionBar actionBar = getActivity().getActionBar();
		// 左上角的图标可点击
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Both values are present only when the launching intent supplied them, as in year/month
		// mode.
		if (year != null && month != null) {
			actionBar.setTitle(year + "年" + month);
		} else {
			actionBar.setTitle("隐患排查");
		}
		menu.add(0, BaseActivity.MENUID_BACK_HOME, 0, "返回首页"); // 创建了条目
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		// 返回图标
		case android.R.id.home:
			getActivity().finish();
			break;
		// 当你点击第一条
		case BaseActivity.MENUID_BACK_HOME:
			intent = new Intent(getActivity(), MainActivity.class);
			startActivity(intent);
			getActivity().finish();
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The launching intent must carry extras, and they are reread on every resume. A missing
		// keyin reads as 0, which selects keyword mode.
		bundle = getActivity().getIntent().getExtras();
		year = bundle.getString("year");
		month = bundle.getString("month");
		key = bundle.getInt("keyin");
		textinpeect = bundle.getString("inpsect");

		// In keyword mode, page 1 is reloaded on every resume, including on return from the detail
		// screen.
		if (key == 0 || key == 2) {
			is_divPage = true;
			pageIndex = 1;
			if (textinpeect != null) {
				// The one-argument encode uses the platform default charset, while the search-box
				// paths ask for UTF-8 explicitly.
				textinpeect = URLEncoder.encode(textinpeect);
			} else {
				textinpeect = "";
			}
			getallInspects();
			// 查询
			bt_inpectersear.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new search starts over at page 1. The click listener is registered again
					// on every resume and replaces the earlier one.
					addlist = 0;
					pageIndex = 1;
					if (network.isNetworkConnected(getActivity())) {
						if (et_textinspsear.getText().toString().length() <= 0) {
							Toast.makeText(getActivity(), "请输入搜索信息",
									Toast.LENGTH_SHORT).show();
						} else {
							try {
								textinpeect = URLEncoder.encode(et_textinspsear
										.getText().toString().trim(), "UTF-8");
								getallInspects();

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}

					} else {
						Intent intent = new Intent(
								Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
						Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
								Toast.LENGTH_LONG).show();
					}
				}
			});
		} else if (key == 1) {
			// Year/month mode hides the search bar and turns off scroll paging.
			is_divPage = false;
			ll_inspect.setVisibility(View.GONE);
			getInspect();
		}
	}

}
