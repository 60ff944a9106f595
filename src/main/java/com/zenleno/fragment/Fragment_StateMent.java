/*
 * Shows a list of equipment fetched from a web endpoint, loads further pages when the user scrolls
 * to the end, and offers a search popup that filters by type, registration code, unit name and
 * address. onCreateView reads the host intent's "ed_state" extra, builds every view and listener
 * through initView, creates the main-thread Handler and then calls getstate for the first load.
 * The three loaders (getstate, getthread, addlistview) fetch on worker threads and post a Message
 * whose obj is a list of Equipment and whose what is 1 (list received) or 2 (nothing received);
 * the handler turns that list into row maps and installs them in the list view. The shared flag
 * is_thread marks a search or page load in progress, while pageIndex and addlist track paging
 * since the last search.
 */
package com.zenleno.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.DeviceDetailActivity;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.adapter.Fragment_StateMentAdapter;
import com.zenleno.bean.Equipment;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_StateMent extends Fragment {
	private LinearLayout ll;
	private TextView tv_DeviceName, tv_DeviceAddress, tv_RegCode, tv_UnitName,
			tv_SBLX;
	private TextView tv_info, tv_time, title, titles;
	/**
	 * Group and Children are parallel: Children[i] holds the subtypes of Group[i]. The last three
	 * groups have no subtypes, so the type picker selects them by a group click instead of a child
	 * click.
	 */
	private String[] Group = { "乘客电梯", "载货电梯", "液压电梯", "杂物电梯", "自动扶梯",
			"自动人行道" };
	private String[][] Children = { { "曳引式客梯", "强制性客梯", "无机房客梯", "消防电梯",
			"观光电梯", "防爆电梯", "病床电梯" }, { "曳引式货梯", "强制性货梯", "无机房货梯", "汽车电梯", "防爆货梯" },
			{ "液压客梯", "防爆液压客梯", "液压货梯", "防爆液压货梯" }, {}, {}, {} };
	private Button btn_ss, btn_qk;
	private ListView listView;
	/**
	 * Row maps rebuilt by the handler from equipmentsList on every message; the row adapter
	 * receives this list.
	 */
	private ArrayList<HashMap<String, Object>> data;
	private List<Map<String, String>> dataList;
	private Activity parentActivity;
	/**
	 * is_thread is set on the UI thread before a search or page worker starts. It is cleared by
	 * the handler or by that worker's exception handler.
	 */
	private boolean is_btn = false, is_divPage = false;
	/**
	 * categoryId is set only by the one-argument constructor. The four filter strings are
	 * overwritten by worker threads with URL-encoded text from the popup fields; getstate also
	 * sets UnitName.
	 */
	private String categoryId, DeviceAddress, RegCode, UnitName, SBLX;
	private String bt;
	private Handler handler;
	private ProgressDialog progressDialog;
	private View popupView, typeListView, loging;
	private ExpandableListView expandableListView;
	private PopupWindow popupWindow;
	private AlertDialog alertDialog;
	private AlertDialog typeDialog;
	/**
	 * equipmentsList is the list whose rows are on screen, and item clicks index into it.
	 * nextEquipments holds only the page most recently fetched by addlistview.
	 */
	private ArrayList<Equipment> equipmentsList, nextEquipments;
	private Network network = new Network(getActivity());
	private Bundle bundle;
	/**
	 * Value of the "ed_state" extra; when it is non-empty, the first load is filtered by it as a
	 * unit name.
	 */
	private String bundle_ed_state;
	public Fragment_StateMent() {
	}

	public Fragment_StateMent(String categoryId) {
		this.categoryId = categoryId;
	}
	private boolean is_thread = false;
	/**
	 * Number of devices appended by paging since the last search; the handler uses it to restore
	 * the scroll position.
	 */
	private int addlist = 0;

	// 对应的View布局中加载 fragment
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);// 在fragment中加载menu，必须要此方法支持
		parentActivity = getActivity();
		// The host intent must carry extras, because the next line reads from bundle without a
		// null check.
		bundle=getActivity().getIntent().getExtras();
		bundle_ed_state=bundle.getString("ed_state");
		View view = inflater.inflate(R.layout.fragment_two, container, false);
		ll = (LinearLayout) view.findViewById(R.id.ll);
		listView = (ListView) view.findViewById(R.id.list_result);
		tv_DeviceName = (TextView) view.findViewById(R.id.tv_DeviceName);
		tv_UnitName = (TextView) view.findViewById(R.id.tv_UnitName);
		tv_SBLX = (TextView) view.findViewById(R.id.tv_SBLX);
		tv_DeviceAddress = (TextView) view.findViewById(R.id.tv_DeviceAddress);
		tv_RegCode = (TextView) view.findViewById(R.id.tv_RegCode);
		line_view = (LinearLayout) view.findViewById(R.id.Line_view);

		// initView must run before the handler is used: it finds the list's listeners and creates
		// the loging footer that the handler hides.
		initView();
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				// After the screen is left its activity is gone, and so is the list to show.
				if (getActivity() == null)
					return;
				// For a page load, obj is a combined copy of the old list plus the new page, so
				// the displayed list is replaced rather than appended to.
				equipmentsList = (ArrayList<Equipment>) msg.obj;
				if (equipmentsList != null) {
					// Each Equipment becomes one map keyed by field name; a fresh data list is
					// built per message.
					data = new ArrayList<HashMap<String, Object>>();
					for (int i = 0; i < equipmentsList.size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
	                    map.put("DeviceName",equipmentsList.get(i).DeviceName);	
	                    map.put("DeviceId", equipmentsList.get(i).DeviceId);	
						map.put("InstallUnitName", equipmentsList.get(i).InstallUnitName);
						map.put("Location", equipmentsList.get(i).Location);	
						map.put("SCRQ", equipmentsList.get(i).SCRQ);	
						map.put("UnitName", equipmentsList.get(i).UnitName);
						
						map.put("SBLX", equipmentsList.get(i).SBLX);
						map.put("DeviceAddress", equipmentsList.get(i).DeviceAddress);	
						map.put("RegCode", equipmentsList.get(i).RegCode);	
						map.put("SCRQ", equipmentsList.get(i).SCRQ);	
						map.put("EquState", equipmentsList.get(i).EquState);
						
						map.put("UnitNameAddre", equipmentsList.get(i).UnitNameAddre);
						map.put("Location", equipmentsList.get(i).Location);	
						map.put("UnitNamePhone", equipmentsList.get(i).UnitNamePhone);	
						map.put("ZZDWMC", equipmentsList.get(i).ZZDWMC);
						System.out.println(equipmentsList.get(i).Location+"99999");
						data.add(map);

					}
					// A non-null list with what 2 comes only from addlistview when the next page
					// is null. getstate and getthread send what 2 only with a null obj, which
					// takes the else branch below.
					if (msg.what == 2) {
						is_thread = false;
						loging.findViewById(R.id.loading).setVisibility(View.GONE);
						if (data != null)
							data.clear();
						new Fragment_StateMentAdapter(getActivity(), data)
								.notifyDataSetChanged();
						Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (data != null) {
							// A new adapter is installed for every received list, which moves the
							// list back to the top; the addlist step below restores the position.
							listView.setAdapter(new Fragment_StateMentAdapter(getActivity(),data));
							Toast.makeText(getActivity(), "加载完成！", Toast.LENGTH_SHORT).show();
							loging.findViewById(R.id.loading).setVisibility(
									View.GONE);
							// Example: a search returns 20 rows and the next page adds 20, so
							// addlist is 20 and setSelection(19) puts the last row of the earlier
							// list at the top.
							if (addlist > 0) {
								listView.setSelection(addlist - 1);
								new Fragment_StateMentAdapter(getActivity(), data)
										.notifyDataSetInvalidated();
							}
							if (is_thread)
								is_thread = false;
						}
					}
				} else {
					// A null list means the request produced nothing; the flag is released so
					// later scrolls can load again.
					is_thread = false;
					if (data != null)
						data.clear();
					Fragment_StateMentAdapter Adapter = new Fragment_StateMentAdapter(
							getActivity(), data);
					if (data != null)
						listView.setAdapter(Adapter);
					Toast.makeText(getActivity(), "没有找到您要的数据", Toast.LENGTH_SHORT)
							.show();
				}
			};
		};
		// The workers that getstate starts post to the handler, so it exists first.
		getstate();
		return view;
	}
	
	
	//判断获取得到的数据，是否满足条件，并做出相应的显示
	private void getstate() {
		// A non-empty unit name from the extra also fills the popup's unit-name field. Later page
		// loads and searches read that field, so they keep the same filter.
		if(bundle_ed_state!=null && bundle_ed_state.length()>0){
			UnitName=bundle_ed_state;
			et_sydw.setText(UnitName);
			new Thread() {

				public void run() {
					try {
						String url = "http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listCon&pageindex=&UnitCode=&UnitName="
								+ URLEncoder.encode(UnitName, "utf-8") + "&Address=";
						// GetWebData.getEquipment yields either a list or null; the code maps
						// these to what 1 and what 2.
						equipmentsList = GetWebData.getEquipment(url);

						Message msg = Message.obtain();
						msg.obj = equipmentsList;
						if(equipmentsList!=null){
							msg.what = 1;
							handler.sendMessage(msg);
						}else{
							msg.what = 2;
							handler.sendMessage(msg);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}.start();
		}else{
			// Unfiltered first page: the pageindex parameter is left empty, and addlistview
			// continues from page 2.
			UnitName="";
			new Thread() {
				public void run() {
					String url = "http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?flag=list&pageindex=" ;
					try {
						equipmentsList = GetWebData.getEquipment(url);
						Message msg = Message.obtain();
						msg.obj = equipmentsList;
						if(equipmentsList!=null){
							msg.what = 1;
							handler.sendMessage(msg);
						}else{
							msg.what = 2;
							handler.sendMessage(msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}.start();
		}
	}

	private Intent getIntent() {
		return null;
	}

	private EditText et_sbmc, et_sbzcdm, et_sydw, et_sbszdz, et_sblx, et_yyjbh,
	et_zzdw, et_sblb, et_dq, et_xh, et_zt, et_azdw, et_syzh, et_ccbh,
	et_xjrqstrat, et_xjrqend, et_wbdw;
	private String etsbmc, etsbzcdm, etsydw, etsbszdz, etsblx, etyyjbh, etzzdw,
	etsblb, etdq, etxh, etzt, etazdw, etsyzh, etccbh, etxjrqstrat,
	etxjrqend;
	private DatePickerDialog startDatePickerDialog, endDatePickerDialog;
	private LinearLayout line_view, lin_title;

	/**
	 * Inflates the search popup and wires the type picker, the date pickers, the clear and search
	 * buttons, item clicks, the loading footer and end-of-list paging. It runs from onCreateView
	 * after listView has been found.
	 */
	private void initView() {
		popupView = LayoutInflater.from(getActivity())
				.inflate(R.layout.popup, null);
		// 获取控件
		et_sbmc = (EditText) popupView.findViewById(R.id.et_sbmc);
		et_sbzcdm = (EditText) popupView.findViewById(R.id.et_sbzcdm);
		et_sydw = (EditText) popupView.findViewById(R.id.et_sydw);
		et_sbszdz = (EditText) popupView.findViewById(R.id.et_sbszdz);
		et_sblx = (EditText) popupView.findViewById(R.id.et_sblx);
		et_yyjbh = (EditText) popupView.findViewById(R.id.et_yyjbh);
		et_zzdw = (EditText) popupView.findViewById(R.id.et_zzdw);
		et_sblb = (EditText) popupView.findViewById(R.id.et_sblb);
		et_dq = (EditText) popupView.findViewById(R.id.et_dq);
		et_xh = (EditText) popupView.findViewById(R.id.et_xh);
		et_zt = (EditText) popupView.findViewById(R.id.et_zt);
		et_azdw = (EditText) popupView.findViewById(R.id.et_azdw);
		et_syzh = (EditText) popupView.findViewById(R.id.et_syzh);
		et_ccbh = (EditText) popupView.findViewById(R.id.et_ccbh);
		et_xjrqstrat = (EditText) popupView.findViewById(R.id.et_xjrqstrat);
		et_xjrqend = (EditText) popupView.findViewById(R.id.et_xjrqend);
		btn_ss = (Button) popupView.findViewById(R.id.btn_ss);
		btn_qk = (Button) popupView.findViewById(R.id.btn_qk);
		// --设备类型
		btn_ss = (Button) popupView.findViewById(R.id.btn_ss);
		btn_qk = (Button) popupView.findViewById(R.id.btn_qk);
		// The type picker's expandable list is inflated once and reused by every dialog that the
		// type field opens.
		typeListView = LayoutInflater.from(getActivity()).inflate(
				R.layout.expandablelistview, null);
		expandableListView = (ExpandableListView) typeListView
				.findViewById(R.id.list_ExpandableListView);
		final ExpandableAdapter expandableAdapter = new ExpandableAdapter(
				getActivity());
		expandableListView.setAdapter(expandableAdapter);
		et_sblx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A view can have only one parent, so typeListView is detached from the previous dialog
				// before each new dialog reuses it; otherwise setView would fail when the type
				// field is tapped a second time.
				ViewGroup vg = (ViewGroup) typeListView.getParent();
				if (vg != null) {
					vg.removeView(typeListView);
				}
				// The negative button clears the type field; the positive button only closes the
				// dialog.
				typeDialog = new AlertDialog.Builder(getActivity())
						.setTitle("请选择").setView(typeListView)
						.setNegativeButton("清空", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										et_sblx.setText("");
									}
								})
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
				typeDialog.setCanceledOnTouchOutside(false);
				typeDialog.show();
			}
		});
		// Choosing a subtype fills the type field and closes the dialog. Returning false leaves
		// the click to the list's default handling.
		expandableListView
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						final String childName = expandableAdapter.getChild(
								groupPosition, childPosition).toString();
						if (childName.length() != 0) {
							et_sblx.setText(childName);
							typeDialog.dismiss();
						}
						return false;
					}
				});
		// Only groups with no subtypes (the last three) are chosen directly. Groups with subtypes
		// keep the default expand and collapse, because the handler returns false.
		expandableListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						final String groupName = expandableAdapter.getGroup(
								groupPosition).toString();
						if (expandableAdapter.getChildrenCount(groupPosition) == 0) {
							et_sblx.setText(groupName);
							typeDialog.dismiss();
						}
						return false;
					}
				});
		// 新检日期确认
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		startDatePickerDialog = new DatePickerDialog(getActivity(),
				android.R.style.Theme_Holo_Light,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Month is zero-based, so 1 is added; month and day are zero-padded to two
						// digits. For example, monthOfYear 2 and dayOfMonth 5 give year-03-05.
						et_xjrqstrat.setText(year + "-"
								+ ((monthOfYear + 1) > 9 ? (monthOfYear + 1) : "0" + (monthOfYear + 1))
								+ "-" + (dayOfMonth > 9 ? dayOfMonth : "0"+dayOfMonth));
						startDatePickerDialog.dismiss();
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		endDatePickerDialog = new DatePickerDialog(getActivity(),
				android.R.style.Theme_Holo_Light,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						et_xjrqend.setText(year + "-"
								+ ((monthOfYear + 1) > 9 ? (monthOfYear + 1) : "0" + (monthOfYear + 1))
								+ "-" + (dayOfMonth > 9 ? dayOfMonth : "0"+dayOfMonth));
						endDatePickerDialog.dismiss();
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		et_xjrqstrat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDatePickerDialog.show();
			}
		});
		et_xjrqend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endDatePickerDialog.show();
			}
		});

		// -----------行政区域
		et_dq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.layout.expandablelistview);
				builder.setTitle("请选择地区");
				builder.setMessage(R.id.lin_list);

			}
		});

		// Resets every search field; it does not start a new query.
		btn_qk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_sbmc.setText("");
				et_sydw.setText("");
				et_sbszdz.setText("");
				et_sblx.setText("");
				// et_wbdw 未从布局中获取
				if (et_wbdw != null)
					et_wbdw.setText("");
				et_yyjbh.setText("");
				et_zzdw.setText("");
				et_sblb.setText("");
				et_dq.setText("");
				et_xh.setText("");
				et_zt.setText("");
				et_azdw.setText("");
				et_sbzcdm.setText("");
				et_syzh.setText("");
				et_ccbh.setText("");
				et_xjrqstrat.setText("");
				et_xjrqend.setText("");
			}
		});
		btn_ss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isOpen = network
						.isNetworkConnected(Fragment_StateMent.this
								.getActivity());// 判断网络连接
				if (isOpen) {
					// popupWindow exists here because btn_ss sits in popupView, which is only shown
					// after the search menu item has created the popup.
					popupWindow.dismiss();
					// A new search resets paging: addlist returns to 0, and with pageIndex at 1
					// the next end-of-list scroll asks for page 2 of the new query.
					addlist=0;
					pageIndex=1;
					getthread();
				} else {
					// 不显示对话框，直接跳转到wifi页面
					Intent intent = new Intent(
							Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					Toast.makeText(getActivity(),
							"本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();

				}

			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// While is_thread is true, opening details is refused so that a position is not
				// read while the list is being replaced. The footer row, after the last device,
				// opens nothing.
				if (is_thread) {
					Toast.makeText(getActivity(), "请等待数据加载完毕...",
							Toast.LENGTH_LONG).show();
				} else if (equipmentsList != null && position < equipmentsList.size()) {
					boolean isOpen = network
							.isNetworkConnected(Fragment_StateMent.this
									.getActivity());// 判断网络连接
					if (isOpen) {
						// The tapped device's categoryId and deviceId are passed to the detail
						// screen under those keys.
						Intent intent = new Intent(getActivity(),
								DeviceDetailActivity.class);
						// Bundle传值
						Bundle bundle = new Bundle();
						bundle.putString("categoryId",
								equipmentsList.get(position).getCategoryId());
						bundle.putString("deviceId",
								equipmentsList.get(position).getDeviceId());
						intent.putExtras(bundle);
						startActivity(intent);

					} else {
						// 不显示对话框，直接跳转到wifi页面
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
		// The loading footer follows the last device row and counts in the list's total. It stays
		// hidden until an end-of-list load starts.
		loging = LayoutInflater.from(getActivity())
				.inflate(R.layout.scro, null);
		loging.findViewById(R.id.loading).setVisibility(View.GONE);
		listView.addFooterView(loging);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisibleItem;
			private int totalItemCounts;

			// lastVisibleItem is one past the index of the last visible row, footer included.
			// Example: 20 devices plus the footer give a total of 21; with the first visible row
			// at 13 and 8 rows visible it is 21, so the footer is in view.
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				this.totalItemCounts = totalItemCount;// 获取总数。
				this.lastVisibleItem = firstVisibleItem+visibleItemCount;// 获取位置
			}

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				boolean isOpen = network
						.isNetworkConnected(Fragment_StateMent.this
								.getActivity());// 判断网络连接
				if (isOpen) {

					// A page load starts only when scrolling has stopped with the footer visible
					// and no other load is running.
					if (totalItemCounts == lastVisibleItem
							&& scrollState == SCROLL_STATE_IDLE && !is_thread) {
						loging.findViewById(R.id.loading).setVisibility(
								View.VISIBLE);
						loging.findViewById(R.id.loading).setClickable(false);
						loging.findViewById(R.id.loading).setEnabled(false);
						addlistview();

					}
				} else {
					// 不显示对话框，直接跳转到wifi页面
					Intent intent = new Intent(
							Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					Toast.makeText(getActivity(),
							"本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();

				}
			}
		});
	}
	private int pageIndex = 1;

	private void addlistview() {

	
		// The flag is set on the UI thread before the worker starts, so a second idle scroll event
		// that arrives before the fetch ends does not start another load.
		is_thread = true;
		new Thread() {
			public void run() {
				try {
					// The first page is always requested with an empty pageindex, so paging starts
					// at 2. With pageIndex at 1 after a search, the first scroll to the end requests
					// page 2, the next one page 3, and so on.
					pageIndex = pageIndex + 1;
				
					try {
						// Each field is trimmed and URL-encoded as UTF-8 before it is placed in
						// the query string.
						SBLX = URLEncoder.encode(
								et_sblx.getText().toString().trim(), "UTF-8");
						RegCode = URLEncoder.encode(et_sbzcdm.getText().toString()
								.trim(), "UTF-8");
						UnitName = URLEncoder.encode(et_sydw.getText().toString()
								.trim(), "UTF-8");
						DeviceAddress = URLEncoder.encode(et_sbszdz.getText()
								.toString().trim(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Type, registration code, unit name and address decide between the filtered
					// and unfiltered query.
					if ((SBLX.length() + RegCode.length() + UnitName.length() + DeviceAddress.length()) > 0) {
						String urls = "http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listCon&pageindex="
								+ pageIndex
								+ "&UnitCode="
								+ RegCode
								+ "&UnitName="
								+ UnitName
								+ "&Address="
								+ DeviceAddress
								+ "&SBLX=" + SBLX;

						nextEquipments = GetWebData.getEquipment(urls);
					} else {
						nextEquipments = GetWebData
								.getEquipment("http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?flag=list&pageindex="
										+ pageIndex);
					}

					if (nextEquipments != null) {
						// Each new page is appended to a copy of equipmentsList, which the handler
						// takes as the list and rebuilds the rows from. List positions therefore
						// stay equal to equipmentsList indexes, which the item click relies on.
						addlist = addlist + nextEquipments.size();
						// If equipmentsList is null, this copy throws, and the catch below
						// releases the flag without posting anything.
						ArrayList<Equipment> all = new ArrayList<Equipment>(equipmentsList);
						all.addAll(nextEquipments);
						Message msg = Message.obtain();
						msg.obj = all;
						msg.what = 1;
						handler.sendMessage(msg);
					} else {

						// A null page resends the current list with what 2, so the handler shows
						// the no-more-data message and releases the flag.
						Message msg = Message.obtain();
						msg.obj = equipmentsList;
						msg.what = 2;
						handler.sendMessage(msg);

					}
				} catch (Exception e) {
					// On any failure the flag is released, so a later scroll to the end can try
					// again.
					e.printStackTrace();
					is_thread = false;
				}

			}
		}.start();
	}

	// 对应每个activity里面的menu创建
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		ActionBar actionBar = parentActivity.getActionBar();
		// 给左上角图标的左边加上一个返回的图标
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Adds two items with ids from BaseActivity; onOptionsItemSelected handles both ids plus
		// the home icon.
		parentActivity.setTitle("设备信息");
		// 增加 popmenu上的菜单
		menu.add(0, BaseActivity.MENUID_BACK_HOME, 0, "返回首页");
		MenuItem searchItem = menu.add(0, BaseActivity.MENUID_SEARCH, 0, "搜索");

		// 设置显示模式
		searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

	}

	// 对应每个menu item的事件处理
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case BaseActivity.MENUID_BACK_HOME:
			// Opens MainActivity and finishes the host activity.
			Intent intent = new Intent(parentActivity, MainActivity.class);
			startActivity(intent);
			this.getActivity().finish();
			break;
		case BaseActivity.MENUID_SEARCH:
			popupView.findViewById(R.id.mLayout);
			// 申明一个popupwindows
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);// popupWindow可以获得焦点
			popupWindow.setBackgroundDrawable(new BitmapDrawable());// 必须设置背景，才能点一定拦布局取消window
			popupWindow.setOutsideTouchable(true);// 点击外部区域可关闭
			// line_view anchors the popup so that it drops down below it.
			popupWindow.showAsDropDown(line_view, 0, 0);// 在line_view下方显示
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
			popupWindow.update();// 刷新popupWindows
			break;
		// 系统图标的点击
		case android.R.id.home:
			parentActivity.finish();

			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts a new search: requests the first page with an empty pageindex and replaces
	 * equipmentsList with the result. The flag is set before the worker starts so that scrolling
	 * and item clicks wait for the new list.
	 */
	private void getthread() {
		is_thread = true;
		new Thread() {
			public void run() {
				try {
					SBLX = URLEncoder.encode(et_sblx.getText().toString()
							.trim(), "UTF-8");
					RegCode = URLEncoder.encode(et_sbzcdm.getText().toString()
							.trim(), "UTF-8");
					UnitName = URLEncoder.encode(et_sydw.getText().toString()
							.trim(), "UTF-8");
					DeviceAddress = URLEncoder.encode(et_sbszdz.getText()
							.toString().trim(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// All four filter parameters are sent even when empty, always with this filtered
				// query form.
				String urls = "http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listCon&pageindex="
						+ ""
						+ "&UnitCode="
						+ RegCode
						+ "&UnitName="
						+ UnitName
						+ "&Address=" + DeviceAddress
						+ "&SBLX=" + SBLX;
						System.out.println(urls+"~~~");
				try {
					equipmentsList = GetWebData.getEquipment(urls);
					Message msg = Message.obtain();
					msg.obj = equipmentsList;
					if(equipmentsList!=null){
					msg.what = 1;
					handler.sendMessage(msg);
					}else{
						msg.what = 2;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// If the fetch throws, nothing is posted and only the flag is released.
					is_thread = false;
				}
			}
		}.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Not a Fragment callback; it finishes the host activity on a back key press that is not a
	 * repeat and reports the key as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			getActivity().finish();
			return true;
		}
		return false;
	}

	/*
	 * 构造可扩展的expandablelistview
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		Activity activity;

		public ExpandableAdapter(Activity a) {
			activity = a;
		}

		@Override
		public int getGroupCount() {
			return Group.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Returns 0 for the three empty rows, which the group-click handler tests.
			return Children[groupPosition].length;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return Group[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return Children[groupPosition][childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String string = Group[groupPosition];
			return getGenericView(string);
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			String string = Children[groupPosition][childPosition];
			return getGenericView(string);
		}

		// 该方法生成一个textview对应每个child和group选项
		public TextView getGenericView(String string) {
			// Layout parameters for the ExpandableListView
			AbsListView.LayoutParams lp;
			final TextView text = new TextView(activity);
			lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 64);
			text.setLayoutParams(lp);
			// center vertically
			text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			text.setPadding(100, 0, 0, 0);// 设定左侧padding值
			text.setText(string);
			text.setTextSize(19);
			return text;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

}
