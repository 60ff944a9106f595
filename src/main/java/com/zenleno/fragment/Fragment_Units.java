/*
 * Shows a searchable, paged list of units fetched from a web service, opens a detail screen for a
 * tapped unit, and offers a unit-type picker and an area tree. Network requests run on plain
 * worker threads in initView, give and addlistview. Each of them posts a list of Company objects
 * to the handler built in onCreateView, which turns it into row maps and a list adapter on the UI
 * thread. Scrolling to the footer row calls addlistview, which uses pageIndex, addlist and
 * is_loading to fetch the next page and append it. The search popup feeds give(), and its Search
 * button resets the page counters that later scrolling relies on.
 */
package com.zenleno.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.Units_itemActivity;
import com.zenleno.adapter.Fragment_UnitsAdapter;
import com.zenleno.bean.Company;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the fragment_one layout. Its fields are shared between the UI thread and the worker
 * threads that post results to handler.
 */
public class Fragment_Units extends Fragment {
	private EditText ed_UnitNameText;// 单位 名称搜索框
	private EditText ed_UnitCodeText;// 单位编号搜索框
	private EditText ed_AddressText;// 地址搜索框
	private EditText ed_UnitTypeText;// 根据单位类型查询

	private Button bt_search;// 单位列表中，popupwindow上的查询按钮
	private ListView listView;
	private TextView titles;
	private AlertDialog alertDialog;
	private AlertDialog builder;
	/**
	 * Last list posted to the handler. Worker threads assign it or append to it, the handler
	 * reassigns it from msg.obj, and item clicks index into it by row position.
	 */
	private ArrayList<Company> companiesList;
	/**
	 * Page returned by the most recent addlistview request, held there before it is appended to
	 * companiesList.
	 */
	private ArrayList<Company> nextCompanies;
	private LinearLayout item_units_list;// 这个是单位列表界面
	private LinearLayout headerView;
	private Handler handler;
	private ProgressDialog progressDialog_unit;
	/**
	 * 内容布局（listview）
	 */
	private LinearLayout fargment_one_listview;
	/**
	 * popupwindow弹窗的背景布局
	 */
	private LinearLayout ll_popupwindow;
	private ListView lv;
	private LinearLayout ll;
	/**
	 * Bundle 接受传过来的ed_unit值
	 */
	private Bundle bu_unit;

	private String bundle_ed_unit;// 接受bundle_ed_unit的值
	private TextView tv_item_UnitName;// 显示单位的 item的单位名称
	private TextView tv_item_UnitCode;// 显示单位的 item的单位编号
	private TextView tv_item_UnitType;// 显示单位的 item的单位类型
	private TextView tv_item_UnitAddress;// 显示单位的 item的地址

	/**
	 * 判断是否执行下一页加载或者刷新 就是条件搜索搜索出来的数据在上啦时执行加载更多就可以获取下一页的数据，默认没搜索为判断false
	 */
	private boolean is_divPage = false;
	/**
	 * 下一页正在加载，加载完（handler收到结果）之前不再加载下一页
	 */
	private boolean is_loading = false;
	private PopupWindow popupWindow;
	private TextView title;

	/**
	 * 单位类型传递的参数
	 */
	public String UnitTypeText_Id = "";
	/**
	 * Index of the checked entry in the unit-type dialog. At -1 the dialog opens with no entry
	 * checked.
	 */
	private int keyUnitType = -1;

	private Context mContext = null;
	/**
	 * Entries of the unit-type dialog. The chosen string itself is written into ed_UnitTypeText
	 * and is later sent as the UnitType query value.
	 */
	private String UnitType[] = { "设计单位", "变更单位", "安装单位", "使用单位", "维保单位", "产权单位",
			"地建施工单位", "地建验收单位", "监检单位", "建设单位", "监理单位", "制造单位", "充装单位", "修理单位",
			"改造单位", };
	/**
	 * Rebuilt on every handler message as one map per Company, with the keys UnitTypeID, UnitCode,
	 * UnitName, Address and UnitID.
	 */
	private ArrayList<HashMap<String, Object>> datas = null;// 单位列表数据

	/**
	 * Trimmed search texts. They are copied from the popup fields on a Search tap, and again by
	 * each addlistview run before URL encoding.
	 */
	public String UnitNameText;

	public String AddressText;

	public String UnitCodeText;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_one, container, false);
		setHasOptionsMenu(true);
		mContext = getActivity();
		// The hosting activity's intent must carry an extras bundle. When the key ed_unit is
		// absent, getString returns null and initView starts no load.
		bu_unit = getActivity().getIntent().getExtras();

		/**
		 * 接受bu_unit中String值
		 */
		bundle_ed_unit = bu_unit.getString("ed_unit");
		ll = (LinearLayout) view.findViewById(R.id.ll);
		listView = (ListView) view.findViewById(R.id.list_result);
		loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro, null);
		fargment_one_listview = (LinearLayout) view
				.findViewById(R.id.fargment_one_listview);
		ll_popupwindow = (LinearLayout) view
				.findViewById(R.id.ll_popupwindow);
		
		/**
		 * 单位 listview的元素
		 */
		item_units_list = (LinearLayout) LayoutInflater.from(mContext).inflate(
				R.layout.item_units, null);
		tv_item_UnitCode = (TextView) item_units_list
				.findViewById(R.id.tv_item_UnitCode);
		tv_item_UnitType = (TextView) item_units_list
				.findViewById(R.id.tv_item_UnitType);
		tv_item_UnitName = (TextView) item_units_list
				.findViewById(R.id.tv_item_UnitName);
		tv_item_UnitAddress = (TextView) item_units_list
				.findViewById(R.id.tv_item_UnitAddress);
		/**
		 * 单位条件 popuwindow
		 */
		popupView = LayoutInflater.from(mContext).inflate(
				R.layout.fragment_one_popupwindow, null);
		ed_UnitNameText = (EditText) popupView
				.findViewById(R.id.ed_UnitName);

		ed_UnitCodeText = (EditText) popupView
				.findViewById(R.id.ed_UnitCodetext);
		ed_AddressText = (EditText) popupView
				.findViewById(R.id.ed_Addresstext);
		ed_UnitTypeText = (EditText) popupView
				.findViewById(R.id.ed_UnitTypeIDtext);
		bt_search = (Button) popupView.findViewById(R.id.bt_search);
		// expandable() must fill groupArray and childArray before the adapter below is asked for
		// any group or child.
		expandable();
		areaCodeDialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_one_areacode_dialog, null);
		expandableListView = (ExpandableListView) areaCodeDialogView
				.findViewById(R.id.expandableListView);
		expandableListView.setAdapter(new ExpandableAdapter(getActivity()));
		// Hooks item clicks, the footer row and the paging scroll listener onto listView.
		getlistview();
		// A Handler built with no Looper binds to the thread running onCreateView, which is the
		// main thread. Worker threads post results here so the list and the toasts are only
		// touched on the UI thread. msg.obj null means nothing was found. what 2 means a further
		// page came back empty or failed. give() leaves what at 0, which takes the same branch as 1.
		handler = new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				// companiesList is reassigned to the posted list, so later item clicks index into
				// the same list the rows were built from. is_loading is cleared for every message,
				// which lets the next scroll load again.
				companiesList = (ArrayList<Company>) msg.obj;
				is_loading = false;
				if (companiesList != null) {
					// Each Company becomes one map in the same order. A posted list of 3 companies
					// yields 3 maps.
					datas = new ArrayList<HashMap<String, Object>>();
					for (int i = 0; i < companiesList.size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("UnitTypeID",
								companiesList.get(i).UnitTypeID);
						map.put("UnitCode", companiesList.get(i).UnitCode);
						map.put("UnitName", companiesList.get(i).UnitName);
						map.put("Address", companiesList.get(i).Address);
						map.put("UnitID", companiesList.get(i).UnitID);
						datas.add(map);
					}
					// For what 2 the freshly built maps are cleared, and the adapter that gets
					// notified is a new one that is not set on listView. The list view keeps the
					// adapter and rows it already had; only the footer is hidden and the
					// no-more-data toast appears.
					if (msg.what == 2) {
						loging.findViewById(R.id.loading).setVisibility(
								View.GONE);
						if (datas != null) {
							datas.clear();
						}
						new Fragment_UnitsAdapter(getActivity(), datas)
								.notifyDataSetChanged();
						Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (datas != null) {
							// A new adapter replaces the old one on each message. The setSelection
							// call below moves the view back near the rows that were added.
							listView.setAdapter(new Fragment_UnitsAdapter(
									getActivity(), datas));
							loging.findViewById(R.id.loading).setVisibility(
									View.GONE);
							// addlist counts the rows appended by paging since the last search.
							// When every page holds 20 rows, two extra pages make addlist 40, and
							// setSelection(39) puts the last row of the second page at the top,
							// just above the newest page.
							if (addlist > 0) {
								listView.setSelection(addlist - 1);
								new Fragment_UnitsAdapter(getActivity(), datas)
										.notifyDataSetChanged();
							}
						}
					}
				} else {
					// A null result with rows already shown empties the current list and installs
					// an empty adapter before the not-found toast.
					if (datas != null) {
						datas.clear();
						listView.setAdapter(new Fragment_UnitsAdapter(getActivity(), datas));
					}
					new Fragment_UnitsAdapter(getActivity(), datas)
							.notifyDataSetChanged();
					loging.findViewById(R.id.loading).setVisibility(View.GONE);
					Toast.makeText(getActivity(), "没有找到您要的数据",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
		// initView runs only after handler exists, because its worker thread posts to it.
		initView();
		ed_UnitTypeText.setCursorVisible(false);
		// Returning true consumes the touch, so this field takes no typing from it. Its text comes
		// only from the type dialog, and the cursor is hidden to match.
		ed_UnitTypeText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showUnitTypeDialog();
				}
				return true;
			}
		});
		ed_UnitCodeText.requestFocus();
		bt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UnitNameText = ed_UnitNameText.getText().toString()
						.trim();
				UnitCodeText = ed_UnitCodeText.getText().toString()
						.trim();
				AddressText = ed_AddressText.getText().toString()
						.trim();
				UnitTypeText = ed_UnitTypeText.getText()
						.toString().trim();
				// With no connection the popup stays open, the Wi-Fi settings screen opens and no
				// search starts.
				if (network.isNetworkConnected(getActivity())) {
					popupWindow.dismiss();
					give();
				} else {
					Intent intent = new Intent(
							Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();
				}
				// addlist and pageIndex are reset on every Search tap, whether connected or not.
				// The next scroll after a new search then asks for page 2, and the restored
				// position counts only rows from that search.
				addlist = 0;
				pageIndex = 1;
			}
		});
		return view;
	}

	/**
	 * Trimmed type text. Like the fields above, it is read by give() and rewritten by addlistview.
	 */
	public String UnitTypeText;
	private String UnitName;
	/**
	 *定义popupwindow布局
	 */
	private View popupView;
	/**
	 * Number of rows appended by paging since the last Search tap. The handler uses it to restore
	 * the scroll position.
	 */
	private int addlist = 0;
	/**
	 * Page most recently requested. give() always asks for page 1, and addlistview increments this
	 * before each request.
	 */
	private int pageIndex = 1;
	private ExpandableListView expandableListView;
	/**
	 * Group names of the area tree. childArray holds one list per group at the same index.
	 */
	private List<String> groupArray;
	private List<List<String>> childArray;
	private View areaCodeDialogView;
	/**
	 * Provides isNetworkConnected, which is checked before each search, each paging request and
	 * each opening of a detail screen.
	 */
	private Network network = new Network(getActivity());
	/**
	 * Footer row of listView. Its loading view is shown while a page loads and hidden by the
	 * handler.
	 */
	private View loging;
	private TextView tv_info;
	private TextView tv_time;

	/**
	 * 列表界面
	 */
	private void getlistview() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 底部加载行（position为列表长度）没有对应的单位
				if (companiesList == null || position >= companiesList.size()) {
					return;
				}
				// 在调用查询bean数据之前先判断网络链接状态
				if (network.isNetworkConnected(getActivity())) {
					// Only the unit's UnitID is passed, under the key UnitID, in the extras of the
					// intent that starts Units_itemActivity.
					Intent intent = new Intent(getActivity(),Units_itemActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("UnitID", companiesList
							.get(position).getUnitID());
					/**
					 * 把bundle中储存的数据传到intent中，以便调用
					 */
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(
							Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// This second inflation replaces the one made in onCreateView. The view added as footer
		// here is the one the handler and the scroll listener show and hide.
		loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro, null);
		loging.findViewById(R.id.loading).setVisibility(View.GONE);
		// The footer makes the list one row longer than companiesList. That is why item clicks
		// check the position, and why the end test below is met only when the footer itself is
		// visible.
		listView.addFooterView(loging);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisibleItem;
			private int totalItemCounts;
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				totalItemCounts = totalItemCount;
				// first plus count is one past the last visible position. With 20 rows plus the
				// footer, totalItemCount is 21, and first 13 with 8 visible gives 21, the end.
				lastVisibleItem = firstVisibleItem + visibleItemCount;
			}
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滑到底部并停止滚动时加载下一页
				is_divPage = true;
				// The flag is true only when the end is visible and scrolling has stopped. A fling
				// that passes the end loads nothing until it settles there.
				is_divPage = totalItemCounts == lastVisibleItem
						&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
				// is_loading stays true from addlistview until the handler's next message, so
				// further idle events at the end start no second request.
				if (is_divPage && !is_loading) {
					if (network.isNetworkConnected(getActivity())) {
						loging.findViewById(R.id.loading)
								.setVisibility(View.VISIBLE);
						addlistview();
					} else {
						Intent intent = new Intent(
								Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
						Toast.makeText(getActivity(),
								"本应用需要连接互联网！请链接网络...",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	private View findViewById(int loading) {
		return null;
	}

	/**
	 * Adds a Home item and a Search item under the BaseActivity ids that onOptionsItemSelected
	 * switches on. It also enables the up arrow, which arrives there as android.R.id.home.
	 */
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		getActivity().setTitle("单位信息");
		menu.add(0, BaseActivity.MENUID_BACK_HOME, 0, "返回首页");
		MenuItem searchItem = menu.add(0, BaseActivity.MENUID_SEARCH, 0, "搜索");
		searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	/**
	 * Home starts MainActivity, Search opens the popup, and up finishes the hosting activity. The
	 * super result is returned in every case.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case BaseActivity.MENUID_BACK_HOME:
			Intent intent = new Intent(getActivity(), MainActivity.class);
			startActivity(intent);
			break;
		case BaseActivity.MENUID_SEARCH:
			// A new PopupWindow is built around the same popupView on each tap. The texts already
			// typed in the search fields stay in place.
			popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.color.bg_popupwindow));
			popupWindow.setOutsideTouchable(true);
			// The popup drops down directly below ll_popupwindow, with no offset.
			popupWindow.showAsDropDown(ll_popupwindow, 0, 0);
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
			popupWindow.update();
			break;
		case android.R.id.home:
			getActivity().finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 弹窗 获取textview.getText()并且显示在提示区域中 单位类型弹窗
	 */
	private void showUnitTypeDialog() {
		// 单选提示对话框
		if (ed_UnitTypeText.getText().toString().length() > 0) {
			// Looks up the current text in UnitType so the dialog opens with it checked. For
			// example, the text 安装单位 gives index 2. An empty field or a text with no match leaves
			// keyUnitType at its previous value.
			for (int i = 0; i < UnitType.length; i++) {
				if (UnitType[i].equals(ed_UnitTypeText.getText()
						.toString())) {
					System.out.println(i + "-------");
					keyUnitType = i;
				}
			}
		}
		AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
		builders.setTitle("请选择你要的单位类型：");
		// Tapping an entry writes it into the field at once, so the OK button only closes the
		// dialog.
		builders.setSingleChoiceItems(UnitType, keyUnitType,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						ed_UnitTypeText.setText(UnitType[item]);
					}
				});
		builders.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builders.setNegativeButton("清空", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Clear only empties the field. keyUnitType is left as it was.
				ed_UnitTypeText.setText("");
			}
		});
		builders.create().show();
	}

	/**
	 * 条件搜索方法
	 */
	private void give() {
		// Runs one page-1 search on a worker thread, using the texts captured on the Search tap.
		new Thread() {
			// 异步方法获取数据
			public void run() {
				try {
					// Each text is URL encoded as UTF-8 before it goes into the query string, so
					// spaces and Chinese characters survive in the URL.
					String UnitName = URLEncoder.encode(UnitNameText,
							"utf-8");
					String UnitCode = URLEncoder.encode(UnitCodeText,
							"utf-8");
					String Address = URLEncoder
							.encode(AddressText, "utf-8");
					String UnitType = URLEncoder.encode(UnitTypeText,
							"utf-8");
					// When all four fields are empty, the unfiltered listInfo URL is used. The
					// toast is posted to the UI thread through runOnUiThread because this code
					// runs on the worker thread.
					if (UnitCodeText.length() + UnitNameText.length()
							+ AddressText.length() + UnitTypeText.length() == 0) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getActivity(), "没有任何搜索条件，系统自动全查询!",
										Toast.LENGTH_SHORT).show();
							}
						});
						companiesList = GetWebData
								.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo");
					} else {
						companiesList = GetWebData
								.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listCon"
										+ "&pageindex="
										+ 1
										+ "&UnitType="
										+ UnitType
										+ "&UnitCode="
										+ UnitCode
										+ "&UnitName="
										+ UnitName
										+ "&Address=" + Address);
					}
					// If getCompany or the encoding throws, only the stack trace is printed and no
					// message is posted.
					Message msg = Message.obtain();
					msg.obj = companiesList;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Loads the first list from the ed_unit extra. A non-empty value is put into the name field
	 * and sent as a listKey keyword, and an empty one loads the unfiltered listInfo list. A null
	 * extra starts no load, so the list stays empty until a search.
	 */
	private void initView() {
		/**
		 * 如果bundle有内容不为空，执行搜索 初始化方法
		 */
		if (bundle_ed_unit != null) {
			new Thread() {
				public void run() {
					try {
						if (bundle_ed_unit.length() > 0) {
							ed_UnitNameText.setText(bundle_ed_unit);
							UnitName = bundle_ed_unit;
							companiesList = GetWebData
									.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listKey&pageindex="
											+ "&keyword="
											+ URLEncoder.encode(UnitName,
													"utf-8"));
						} else {
							UnitName = "";
							companiesList = GetWebData
									.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo");
						}
						Message msg = Message.obtain();
						msg.obj = companiesList;
						// what 1 takes the handler's normal branch. is_divPage is reset before
						// posting.
						msg.what = 1;
						is_divPage = false;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
	}

	/**
	 * Fetches the page after pageIndex and appends it. is_loading is set on the UI thread before
	 * the thread starts, so a second scroll event cannot start another request. The filter comes
	 * from the popup fields as they are at scroll time, so a name placed there by initView makes
	 * paging use the listCon query.
	 */
	private void addlistview() {
		is_loading = true;

		new Thread() {
			public void run() {
				try {
					UnitNameText = ed_UnitNameText.getText().toString()
							.trim();
					UnitCodeText = ed_UnitCodeText.getText().toString()
							.trim();
					AddressText = ed_AddressText.getText().toString()
							.trim();
					UnitTypeText = ed_UnitTypeText.getText()
							.toString().trim();
					String UnitName = URLEncoder.encode(UnitNameText,
							"utf-8");
					String UnitCode = URLEncoder.encode(UnitCodeText,
							"utf-8");
					String Address = URLEncoder
							.encode(AddressText, "utf-8");
					String UnitType = URLEncoder.encode(UnitTypeText,
							"utf-8");
					// The increment comes before the request, so with pageIndex at 1 after a new search,
					// the first scroll asks for page 2.
					pageIndex++;
					// Filtered paging is used when name, code, address or type is non-empty.
					if (UnitName.length() + UnitCode.length() + Address.length()
							+ UnitType.length() > 0) {
						// Filtered paging sends the same parameters as give(), but with the
						// incremented pageIndex in place of 1.
						nextCompanies = GetWebData
								.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listCon"
										+ "&pageindex=" + pageIndex + "&UnitType="
										+ UnitType + "&UnitCode=" + UnitCode
										+ "&UnitName=" + UnitName
										+ "&Address=" + Address);
					} else {
						System.out
								.println("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo"
										+ "&pageindex=" + pageIndex);
						nextCompanies = GetWebData
								.getCompany("http://query.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo"
										+ "&pageindex=" + pageIndex);
					}
					if (nextCompanies != null && companiesList != null) {
						// addlist grows by the size of the page, so a page of 15 rows adds 15.
						addlist += nextCompanies.size();
						// The new page is appended to the list already shown, and the whole list
						// is sent. A null page, or no list shown, sends what 2, with companiesList
						// left unchanged.
						companiesList.addAll(nextCompanies);
						Message msg = Message.obtain();
						msg.obj = companiesList;
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
						Message msg = Message.obtain();
						msg.obj = companiesList;
						msg.what = 2;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// When the request throws, the decrement undoes the increment, so the next
					// scroll asks for the same page again. The what 2 message still clears
					// is_loading.
					pageIndex--;
					Message msg = Message.obtain();
					msg.obj = companiesList;
					msg.what = 2;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * 定义ExpandableListView数据分类
	 */
	public void expandable() {
		groupArray = new ArrayList<String>();
		childArray = new ArrayList<List<String>>();
		groupArray.add("杭州市");
		groupArray.add("上城区");
		groupArray.add("下城区");
		groupArray.add("江干区");
		groupArray.add("拱墅区");
		groupArray.add("西湖去");
		groupArray.add("滨江区");
		groupArray.add("萧山区");
		groupArray.add("余杭区");
		groupArray.add("经济开发区");
		groupArray.add("桐庐县");
		groupArray.add("淳安县");
		groupArray.add("建德市");
		groupArray.add("富阳市");
		groupArray.add("临安市");
		List<String> tempArray0 = new ArrayList<String>();
		tempArray0.add("直辖区");
		List<String> tempArray1 = new ArrayList<String>();
		tempArray1.add("南星街道");
		tempArray1.add("紫阳街道");
		tempArray1.add("清波街道");
		tempArray1.add("湖滨街道");
		tempArray1.add("望江街道");
		tempArray1.add("小营街道");
		List<String> tempArray2 = new ArrayList<String>();
		tempArray2.add("石桥街道");
		tempArray2.add("东新街道");
		tempArray2.add("朝晖街道");
		tempArray2.add("天水街道");
		tempArray2.add("长庆街道");
		tempArray2.add("潮鸣街道");
		tempArray2.add("文晖街道");
		List<String> tempArray3 = new ArrayList<String>();
		tempArray3.add("凯旋街道");
		tempArray3.add("采荷街道");
		tempArray3.add("闸弄口街道");
		tempArray3.add("四季青街道");
		tempArray3.add("彭埠街道");
		tempArray3.add("丁桥街道");
		tempArray3.add("九堡街道");
		tempArray3.add("你桥街道");
		List<String> tempArray4 = new ArrayList<String>();
		tempArray4.add("祥福镇");
		tempArray4.add("上塘镇");
		tempArray4.add("康桥镇");
		tempArray4.add("半山镇");
		tempArray4.add("小河街道");
		tempArray4.add("科技园区");
		tempArray4.add("湖墅街道");
		tempArray4.add("拱宸桥街道");
		tempArray4.add("和睦街道");
		tempArray4.add("大关街道");
		tempArray4.add("米市岗街道");
		List<String> tempArray5 = new ArrayList<String>();
		tempArray5.add("三墩镇");
		tempArray5.add("古荡街道");
		tempArray5.add("灵隐街道");
		tempArray5.add("西溪街道");
		tempArray5.add("文新街道");
		tempArray5.add("周浦乡");
		tempArray5.add("西湖街道");
		tempArray5.add("龙坞镇");
		tempArray5.add("袁浦镇");
		tempArray5.add("留下镇");
		tempArray5.add("翠苑街道");
		tempArray5.add("转塘镇");
		List<String> tempArray6 = new ArrayList<String>();
		tempArray6.add("浦沿街道");
		tempArray6.add("西兴街道");
		tempArray6.add("长河街道");
		List<String> tempArray7 = new ArrayList<String>();
		tempArray7.add("河上镇");
		tempArray7.add("前进街道");
		tempArray7.add("义桥镇");
		tempArray7.add("闻堰镇");
		tempArray7.add("宁围镇");
		tempArray7.add("靖江镇");
		tempArray7.add("义蓬镇");
		tempArray7.add("楼塔镇");
		tempArray7.add("党湾镇");
		tempArray7.add("新街镇");
		tempArray7.add("衙前镇");
		tempArray7.add("瓜沥镇");
		tempArray7.add("坎山镇");
		tempArray7.add("党山镇");
		tempArray7.add("益农镇");
		tempArray7.add("进化镇");
		tempArray7.add("浦阳镇");
		tempArray7.add("临浦镇");
		tempArray7.add("经济技术开发区");
		tempArray7.add("所前镇");
		tempArray7.add("南阳镇");
		tempArray7.add("河庄镇");
		tempArray7.add("新湾镇");
		tempArray7.add("北干街道");
		tempArray7.add("蜀山街道");
		tempArray7.add("新塘街道");
		tempArray7.add("城厢街道");
		tempArray7.add("临江工业园区");
		tempArray7.add("红山农场");
		tempArray7.add("湘湖管委会");
		tempArray7.add("戴村镇");
		List<String> tempArray8 = new ArrayList<String>();
		tempArray8.add("塘栖镇");
		tempArray8.add("钱江经济开发区");
		tempArray8.add("临平东湖街道");
		tempArray8.add("仓前镇");
		tempArray8.add("乔司镇");
		tempArray8.add("仁和镇");
		tempArray8.add("崇贤镇");
		tempArray8.add("余杭镇");
		tempArray8.add("闲林镇");
		tempArray8.add("良渚镇");
		tempArray8.add("径山镇");
		tempArray8.add("瓶窑镇");
		tempArray8.add("黄湖镇");
		tempArray8.add("沪鸟镇");
		tempArray8.add("百丈镇");
		tempArray8.add("南苑街道");
		tempArray8.add("余杭经济开发区");
		tempArray8.add("运河镇");
		List<String> tempArray9 = new ArrayList<String>();
		tempArray9.add("下沙街道");
		tempArray9.add("白杨街道");
		tempArray9.add("经济技术开发区工业园区");
		List<String> tempArray10 = new ArrayList<String>();
		tempArray10.add("分水镇");
		tempArray10.add("城南街道");
		tempArray10.add("瑶琳镇");
		tempArray10.add("莪山乡");
		tempArray10.add("旧县街道");
		tempArray10.add("富春江镇");
		tempArray10.add("凤川街道");
		tempArray10.add("桐君街道");
		tempArray10.add("横村街道");
		tempArray10.add("新合乡");
		tempArray10.add("中山乡");
		tempArray10.add("合村乡");
		tempArray10.add("桐庐经济开发去管委会");
		tempArray10.add("百江镇");
		List<String> tempArray11 = new ArrayList<String>();
		tempArray11.add("临歧镇");
		tempArray11.add("白马乡");
		tempArray11.add("横沿乡");
		tempArray11.add("锌桐镇");
		tempArray11.add("石林镇");
		tempArray11.add("文昌镇");
		tempArray11.add("中州镇");
		tempArray11.add("凤川街道");
		tempArray11.add("屏门乡");
		tempArray11.add("界首乡");
		tempArray11.add("千岛湖镇");
		tempArray11.add("富文乡");
		tempArray11.add("严家乡");
		tempArray11.add("鸠坑乡");
		tempArray11.add("汾口镇");
		tempArray11.add("左口乡");
		tempArray11.add("瑶山镇");
		tempArray11.add("枫树岭镇");
		tempArray11.add("金峰乡");
		tempArray11.add("安阳乡");
		tempArray11.add("大墅镇");
		tempArray11.add("浪川乡");
		tempArray11.add("芹川乡");
		tempArray11.add("姜家镇");
		tempArray11.add("里商乡");
		tempArray11.add("郭村乡");
		tempArray11.add("威坪镇");
		tempArray11.add("王阜乡");
		tempArray11.add("宋村乡");
		tempArray11.add("唐村镇");
		tempArray11.add("汪宅乡");
		tempArray11.add("光昌乡");
		List<String> tempArray12 = new ArrayList<String>();
		tempArray12.add("大同镇");
		tempArray12.add("三都镇");
		tempArray12.add("钦堂乡");
		tempArray12.add("杨村桥镇");
		tempArray12.add("新安江街道");
		tempArray12.add("梅城镇");
		tempArray12.add("寿昌镇");
		tempArray12.add("乾谭镇");
		tempArray12.add("航头镇");
		tempArray12.add("下涯镇");
		tempArray12.add("大慈岩镇");
		tempArray12.add("莲花镇");
		tempArray12.add("更楼街道");
		tempArray12.add("大洋镇");
		tempArray12.add("洋溪街道");
		tempArray12.add("李家镇");
		List<String> tempArray13 = new ArrayList<String>();
		tempArray13.add("富春街道");
		tempArray13.add("春建乡");
		tempArray13.add("上官乡");
		tempArray13.add("湖源乡");
		tempArray13.add("环山乡");
		tempArray13.add("新登镇");
		tempArray13.add("常绿镇");
		tempArray13.add("新桐乡");
		tempArray13.add("永昌镇");
		tempArray13.add("万市镇");
		tempArray13.add("受降镇");
		tempArray13.add("东洲街道");
		tempArray13.add("里山镇");
		tempArray13.add("灵桥镇");
		tempArray13.add("漁山乡");
		tempArray13.add("高桥镇");
		tempArray13.add("胥口镇");
		tempArray13.add("大源镇");
		tempArray13.add("鹿山街道");
		tempArray13.add("洞桥镇");
		tempArray13.add("龙门镇");
		tempArray13.add("场口镇");
		tempArray13.add("春江街道");
		tempArray13.add("渌渚镇");
		tempArray13.add("常安镇");
		List<String> tempArray14 = new ArrayList<String>();
		tempArray14.add("太湖源镇");
		tempArray14.add("清凉峰镇");
		tempArray14.add("板桥乡");
		tempArray14.add("横路乡");
		tempArray14.add("马啸乡");
		tempArray14.add("乐平乡");
		tempArray14.add("新桥乡");
		tempArray14.add("西天目乡");
		tempArray14.add("锦城街道");
		tempArray14.add("玲珑街道");
		tempArray14.add("上甘街道");
		tempArray14.add("青山湖街道");
		tempArray14.add("临安省级经济开发区");
		tempArray14.add("昌化镇");
		tempArray14.add("河桥镇");
		tempArray14.add("横贩镇");
		tempArray14.add("湍口镇");
		tempArray14.add("三口镇");
		tempArray14.add("岛石镇");
		tempArray14.add("大峡谷镇");
		tempArray14.add("藻溪镇");
		tempArray14.add("於潜镇");
		tempArray14.add("潜川镇");
		tempArray14.add("高虹镇");
		tempArray14.add("龙岗镇");
		tempArray14.add("太阳镇");
		tempArray14.add("千洪乡");
		// childArray存放的是所有的子Group
		List[] childLists = { tempArray0, tempArray1, tempArray2,
				tempArray3, tempArray4, tempArray5, tempArray6, tempArray7,
				tempArray8, tempArray9, tempArray10, tempArray11,
				tempArray12, tempArray13, tempArray14, };
		// Copies the child lists into childArray in group order.
		for (int i = 0; i < childLists.length; i++) {
			childArray.add(childLists[i]);
		}
	}

	/**
	 * 定义个ExpandableListView适配器
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		/**
		 * Activity used as the Context of each TextView this adapter creates.
		 */
		Activity activity;

		// 孩子适配器构造函数
		public ExpandableAdapter(Activity a) {
			activity = a;
		}

		/**
		 * Reads the outer fragment's childArray, so expandable() must have run first. An
		 * out-of-range position throws IndexOutOfBoundsException from the list.
		 */
		public Object getChild(int groupPosition, int childPosition) {
			return childArray.get(groupPosition).get(childPosition);
		}

		/**
		 * Ids are plain positions, and hasStableIds returns false to match.
		 */
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		// 方法用来取得孩子项的数量
		public int getChildrenCount(int groupPosition) {
			// The count comes from the child list at the same index as the group.
			return childArray.get(groupPosition).size();
		}

		// 方法是获得孩子视图，也就是第二级Layout
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			String string = childArray.get(groupPosition)
					.get(childPosition);
			return getGenericView(string);
		}

		// 方法被调用时，可以得到第一级的Group数据。
		public Object getGroup(int groupPosition) {
			// Groups come straight from groupArray in the order expandable() added them.
			return groupArray.get(groupPosition);
		}

		// 方法返回的是第一级的Group数据的数量。
		public int getGroupCount() {
			return groupArray.size();
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		// 方法是获得第一级视图，也就是第一级的Layout
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String string = groupArray.get(groupPosition);
			return getGenericView(string);
		}

		// 取得用于显示给定分组的视图. 这个方法仅返回分组的TextView对象
		public TextView getGenericView(String string) {
			// Layout parameters for the ExpandableListView
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, 64);
			// A new TextView is built on every call, and convertView is ignored by both callers.
			// The height 64 and the left padding 100 are in pixels, and setTextSize(19) is in
			// scaled pixels.
			TextView text = new TextView(activity);
			text.setLayoutParams(layoutParams);
			text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			text.setPadding(100, 0, 0, 0);
			text.setText(string);
			text.setTextSize(19);
			return text;
		}

		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Returning true lets child rows be clicked.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

}
