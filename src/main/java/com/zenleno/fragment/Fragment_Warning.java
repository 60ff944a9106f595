/*
 * Shows a paged list of warnings from a web service, choosing endpoints and list layout from the
 * key and keywarn ints in the launching activity's extras. onActivityCreated wires row clicks,
 * starts the first load on a worker thread, then adds a loading footer and a scroll listener that
 * fetches the next page when the list rests at its end; the search button starts a keyword search.
 * Every worker fetches through GetWebData and sends a coded message to the handler: codes 1 to 3
 * install an adapter for the list kind, 4 appends a page, 5 reports no more data and 6 shows an
 * empty result. Workers and handler share the warnings, nextWarnings, pageIndex, thread and
 * keyword fields.
 */
package com.zenleno.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.Warning_Item;
import com.zenleno.adapter.WarningAdpter;
import com.zenleno.adapter.WarningAdpter2;
import com.zenleno.adapter.WarningAdpter3;
import com.zenleno.bean.Warning;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.net.URLEncoder;
import java.util.ArrayList;

public class Fragment_Warning extends Fragment {

	private ListView listView; // 预警列表
	private Button bt_workersear; // 查询按钮
	private EditText et_texwarnsear; // 查询内容
	private TextView tvs_textwarning; // 查询结果
	private String et_textwarnsear; // 查询内容

	/**
	 * The handler's code 4 sets this to the row count before an append; the search button zeroes
	 * it.
	 */
	private int addlist = 0;
	/**
	 * First loads and searches send an empty pageindex, and each scroll load raises this before
	 * its request. So after a load or search at 1, the first scroll asks for page 2 and the next
	 * for page 3.
	 */
	private int pageIndex = 1;

	private boolean is_divPage1 = false;
	private boolean is_divPage2 = false;
	private boolean is_divPage3 = false;

	private String Old = "";

	/**
	 * These start as the extras waring1 to waring3. The first load replaces its one with the
	 * URL-encoded term, and a search overwrites the one for its branch with the encoded box text.
	 */
	private String keyword1;
	private String keyword2;
	private String keyword3;

	/**
	 * Values 1 to 3 pick the endpoint family in getWarn and addlistview, and which id a clicked
	 * row sends; any other value loads nothing.
	 */
	private int key; // 预警类型
	/**
	 * This is the list on screen: each handler message replaces it with the message's object, code
	 * 4 grows it in place, and the click handler indexes into it.
	 */
	private ArrayList<Warning> warnings; // 设备和人员
	/**
	 * A scroll-load worker sets this, and handler code 4 reads it to append the page.
	 */
	private ArrayList<Warning> nextWarnings;// 列表查询数据

	private Bundle bundle;

	/**
	 * Under key 1 it is tested for 10 and 11, under key 2 for 20 and 21, under key 3 for 30 and
	 * 31. getsear tests it alone, so any value other than 20, 21, 30 or 31 searches the type-1
	 * keyword endpoint.
	 */
	private int keywarn; // 预警子类型

	/**
	 * Footer row holding the loading spinner, which scroll loads show and hide.
	 */
	private View loging;

	/**
	 * The type whose next page is loading, 0 when none: a scroll to the end starts no second load
	 * until the handler has the first one's code 4 or 5, or its worker failed.
	 */
	private int thread;

	/**
	 * This is built before the fragment is attached, so each check passes the current activity
	 * explicitly.
	 */
	private Network network = new Network(getActivity());

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(R.layout.fragment_four, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without this the framework would not call onCreateOptionsMenu.
		setHasOptionsMenu(true);

		// Views are looked up through the activity, which works here because onActivityCreated
		// runs after onCreateView has put the layout in place.
		listView = (ListView) getActivity().findViewById(R.id.lv_warnlistview);
		bt_workersear = (Button) getActivity().findViewById(R.id.bt_workersear);
		et_texwarnsear = (EditText) getActivity().findViewById(
				R.id.et_texwarnsear);
		tvs_textwarning = (TextView) getActivity().findViewById(
				R.id.tvs_textwarning);

		// The launching intent must carry extras; a missing key or keywarn reads as 0, which loads
		// nothing.
		bundle = getActivity().getIntent().getExtras();
		keyword1 = bundle.getString("waring1");
		keyword2 = bundle.getString("waring2");
		keyword3 = bundle.getString("waring3");
		key = bundle.getInt("key");
		keywarn = bundle.getInt("keywarn");

		getlistitem();
		// The loader only posts to the handler, whose messages run after this method returns. So
		// the footer below is in place before any adapter is set, and code 4's cast to
		// HeaderViewListAdapter depends on that.
		getWarn();
		getaddlistview();

		bt_workersear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resetting the page lets the first scroll after a search ask for page 2 of that
				// search.
				addlist = 0;
				pageIndex = 1;
				getsear();
			}
		});
	}

	private void getaddlistview() {
		// 添加 Footer
		loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro,
				null);
		// The spinner stays hidden until a scroll load starts; codes 4, 5 and 6 and a new search
		// hide it again.
		loging.findViewById(R.id.loading).setVisibility(View.GONE);
		listView.addFooterView(loging);

		// onScroll only records positions, and the load starts in onScrollStateChanged once
		// scrolling stops at the end. For example, 20 rows plus the footer give a total of 21;
		// with first visible 12 and 9 visible, the last is 21, which equals the total, so a load
		// starts.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisibleItem;
			private int totalItemCounts;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				totalItemCounts = totalItemCount;
				lastVisibleItem = firstVisibleItem + visibleItemCount;

			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (totalItemCounts == lastVisibleItem
						&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& thread == 0) {

					if (network.isNetworkConnected(getActivity())) {
						loging.findViewById(R.id.loading).setVisibility(
								View.VISIBLE);
						// The box is read here on the main thread, and the worker gets the trimmed
						// text; an empty box sends "".
						et_textwarnsear = et_texwarnsear.getText().toString()
								.trim();
						if (et_textwarnsear.length() <= 0)
							et_textwarnsear = "";

						// thread is set before the worker starts, so a further idle event at the
						// end is ignored until the handler or the worker's catch clears it.
						if (key == 1){
							thread = 1;
							addlistview(et_textwarnsear, thread);
						}
						else if (key == 2){
							thread = 2;
							addlistview(et_textwarnsear, thread);
						}
						else if (key == 3){
							thread = 3;
							addlistview(et_textwarnsear, thread);
						}
							
					} else {
						// With no connection no load starts and thread stays 0, so a later scroll
						// can try again.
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

	/**
	 * 滑动添加listview
	 */
	private void addlistview(final String et_text, int thread) {

		// The request runs on this worker thread. The message it sends carries the current
		// warnings list, so that handler code 4 appends the new page into the list already shown.
		new Thread() {
			public void run() {

				switch (key) {
				case 1:
					// warn1
					try {
						pageIndex += 1;
						// The encoded text goes into a field the scroll listener rewrites from the
						// box before each load, so it is never encoded twice.
						et_textwarnsear = URLEncoder.encode(et_text, "UTF-8");
						// A keyword in the box pages through its search, as type 3 does.
						if (keywarn == 10 || et_text.length() > 0) {
							nextWarnings = GetWebData
									.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "method=listKey&keyword="
											+ et_textwarnsear + "&pageindex="
											+ pageIndex);
						} else if (keywarn == 11) {
							// 默认加载的安全预警数据(设备)
							nextWarnings = GetWebData
									.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=listWarn&pageindex=" + pageIndex);
						}

						// A non-empty page is appended by the handler, on the main thread. A null or
						// empty page sends code 5, so the handler shows the no-more-data toast and
						// hides the spinner; the page counter stays raised.
						if (nextWarnings != null && nextWarnings.size() > 0) {
							Message msg = Message.obtain();
							msg.obj = warnings;

							msg.what = 4;
							handler.sendMessage(msg);
						} else {

							Message msg = Message.obtain();
							msg.obj = warnings;
							msg.what = 5;
							handler.sendMessage(msg);
						}

					} catch (Exception e) {
						e.printStackTrace();
						// The failure path sends no message, so clearing the flag here is what
						// lets a later scroll retry; pageIndex stays raised.
						Fragment_Warning.this.thread = 0;
					}

					break;
				case 2:
					// warn2
					try {
						pageIndex += 1;
						et_textwarnsear = URLEncoder.encode(et_text, "UTF-8");
						// Type 2 picks its endpoint by keywarn. Keyword 21 asks getWarning2 with
						// overTimekeyword, which is empty when the box is empty.
						if (keywarn == 20) {
							// 搜索超期预警数据(人员)
							nextWarnings = GetWebData
									.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "method=listKey&keyword="
											+ et_textwarnsear + "&pageindex="
											+ pageIndex);
						} else if (keywarn == 21) {
							// 默认加载的安全预警数据(人员)
							nextWarnings = GetWebData
									.getWarning2("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=OverConlist&overTimekeyword="
											+ et_textwarnsear + "&pageindex="
											+ pageIndex);
						}
						// This logs the listKey form of the URL whatever keywarn is.
						System.out
								.println("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
										+ "method=listKey&keyword="
										+ et_textwarnsear + "&pageindex="
										+ pageIndex + "-----");

						if (nextWarnings != null && nextWarnings.size() > 0) {
							Message msg = Message.obtain();
							msg.obj = warnings;

							msg.what = 4;
							handler.sendMessage(msg);
						} else {

							Message msg = Message.obtain();
							msg.obj = warnings;
							msg.what = 5;
							handler.sendMessage(msg);
						}

					} catch (Exception e) {
						e.printStackTrace();
						Fragment_Warning.this.thread = 0;
					}
					break;
				case 3:
					// warn3
					try {
						pageIndex += 1;
						et_textwarnsear = URLEncoder.encode(et_text, "UTF-8");
						// Unlike type 2, type 3 picks the endpoint by whether the box has
						// text, not by keywarn.
						if (et_text.length() > 0) {
							// 搜索预警内容
							nextWarnings = GetWebData
									.getWarning3("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "method=listSearch&keywords="
											+ et_textwarnsear + "&pageindex="
											+ pageIndex);
						} else {
							// 默认加载所有的
							nextWarnings = GetWebData
									.getWarningAll3("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=showlist&pageindex=" + pageIndex);
						}

						if (nextWarnings != null && nextWarnings.size() > 0) {
							Message msg = Message.obtain();
							msg.obj = warnings;

							msg.what = 4;
							handler.sendMessage(msg);
						} else {

							Message msg = Message.obtain();
							msg.obj = warnings;
							msg.what = 5;
							handler.sendMessage(msg);
						}

					} catch (Exception e) {
						e.printStackTrace();
						Fragment_Warning.this.thread = 0;
					}
					break;
				default:
					break;
				}
			};
		}.start();
	}

	/**
	 * Runs a search with the box text, picking the endpoint by keywarn alone, and reports through
	 * codes 1, 2, 3 or 6. The search button resets paging before calling this.
	 */
	private void getsear() {
		System.out.println(key + "---" + keywarn);
		// A new search hides any spinner left by a scroll load.
		loging.findViewById(R.id.loading).setVisibility(View.GONE);
		et_textwarnsear = et_texwarnsear.getText().toString().trim();
		// Trimming first makes a box of only spaces count as empty, which shows the prompt toast
		// instead.
		if (et_textwarnsear.length() > 0) {
			tvs_textwarning.setVisibility(View.GONE);
			new Thread() {
				public void run() {
					// 搜索形式
					if (keywarn == 30) {
						try {
							// The encoded term replaces keyword3 for the rest of the screen's
							// life.
							keyword3 = URLEncoder.encode(et_textwarnsear, "UTF-8");
							// 搜索预警内容
							warnings = GetWebData
									.getWarning3("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "method=listSearch&keywords=" + keyword3
											+ "&pageindex=");
							// A non-empty result goes out as code 3, and an empty one as code 6,
							// which shows the no-result text.
							if (warnings.size() > 0 && warnings != null) {
								Message msg3 = Message.obtain();
								msg3.obj = warnings;
								msg3.what = 3;
								handler.sendMessage(msg3);
							} else {
								Message msg3 = Message.obtain();
								msg3.obj = warnings;
								msg3.what = 6;
								handler.sendMessage(msg3);
							}
						} catch (Exception e) {
							// A failed search sends no message, so the list on screen stays as it
							// was.
							e.printStackTrace();
						}
					} else if (keywarn == 31) {
						// 不执行搜索
					} else if (keywarn == 20) {
						try {
							keyword2 = URLEncoder.encode(et_textwarnsear, "UTF-8");
							// 搜索超期预警数据
							warnings = GetWebData.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "method=listKey&keyword="
									+ keyword2 + "&pageindex=");
							if (warnings.size() > 0) {
								Message msg2 = Message.obtain();
								msg2.obj = warnings;
								msg2.what = 1;
								handler.sendMessage(msg2);
							} else {
								Message msg2 = Message.obtain();
								msg2.obj = warnings;
								msg2.what = 6;
								handler.sendMessage(msg2);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (keywarn == 21) {
						try {
							keyword2 = URLEncoder.encode(et_textwarnsear, "UTF-8");
							warnings = GetWebData.getWarning2("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "flag=OverConlist&overTimekeyword="
									+ keyword2 + "&pageindex=");
							if (warnings.size() > 0) {
								Message msg2 = Message.obtain();
								msg2.obj = warnings;
								msg2.what = 2;
								handler.sendMessage(msg2);
							} else {
								Message msg2 = Message.obtain();
								msg2.obj = warnings;
								msg2.what = 6;
								handler.sendMessage(msg2);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							keyword1 = URLEncoder.encode(et_textwarnsear, "UTF-8");
							warnings = GetWebData.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "method=listKey&keyword="
									+ keyword1 + "&pageindex=");
							if (warnings.size() > 0) {
								Message msg1 = Message.obtain();
								msg1.obj = warnings;
								msg1.what = 1;
								handler.sendMessage(msg1);
							} else {
								Message msg1 = Message.obtain();
								msg1.obj = warnings;
								msg1.what = 6;
								handler.sendMessage(msg1);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
			}.start();
		} else
			Toast.makeText(getActivity(), "请输入查询信息", Toast.LENGTH_SHORT)
					.show();
	}

	/**
	 * 获取listview中item的内容ID
	 */
	private void getlistitem() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer row comes after the last warning and opens nothing.
				if (position >= warnings.size())
					return;

				if (network.isNetworkConnected(getActivity())) {
					Intent intent = new Intent(getActivity(), Warning_Item.class);
					String itemId;
					// Each list kind has its own id getter, and keyId is key except for keywarn
					// 21, which sends keywarn. Key 2 with keywarn outside 20 and 21 matches no
					// branch, so the activity starts without extras.
					if (key == 3) {
						itemId = warnings.get(position).getRYCZQKID();

						Bundle bundle = new Bundle();
						bundle.putString("warnid", itemId);
						bundle.putInt("keyId", key);
						intent.putExtras(bundle);
					} else if (key == 1 || keywarn == 20) {
						itemId = warnings.get(position).getId();
						System.out.println(itemId + "获取ID");
						Bundle bundle = new Bundle();
						bundle.putString("warnid", itemId);
						bundle.putInt("keyId", key);
						intent.putExtras(bundle);
					} else if (keywarn == 21) {
						itemId = warnings.get(position).getRECORDID();
						System.out.println(itemId + "获取ID");
						Bundle bundle = new Bundle();
						bundle.putString("warnid", itemId);
						bundle.putInt("keyId", keywarn);
						intent.putExtras(bundle);
					}

					startActivity(intent);
				} else {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
					Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	/**
	 * Makes the first load for the screen on a worker, using the keyword passed in the extras, and
	 * sends one handler message; no page number is sent.
	 */
	private void getWarn() {
		new Thread() {
			public void run() {
				try {
					switch (key) {
					case 1:
						// warn1

						if (keywarn == 10) {
							if (keyword1 != null && keyword1.length() > 0) {
								// The raw term is shown in the box before it is encoded, so a
								// later scroll load pages through the same search.
								showSearchText(keyword1);
								// The one-argument encode uses the platform default charset, while
								// searches and scroll loads name UTF-8.
								keyword1 = URLEncoder.encode(keyword1);
							}
							warnings = GetWebData.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "method=listKey&keyword="
									+ keyword1 + "&pageindex=");

							Message msg1 = Message.obtain();
							// A non-empty result is code 1; an empty one is code 6, which shows
							// the no-result text.
							if (warnings.size() > 0 && warnings != null) {
								msg1.obj = warnings;
								msg1.what = 1;
							} else {
								msg1.obj = warnings;
								msg1.what = 6;
							}
							handler.sendMessage(msg1);

						} else if (keywarn == 11) {
							// 默认加载的安全预警数据(设备)
							keyword1 = "";
							warnings = GetWebData
									.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=listWarn&pageindex=");
							System.out.println("来了没有"
									+ "http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "method=listKey&keyword=" + keyword1
									+ "&pageindex=");
							// The default device list always goes out as code 1, even when empty,
							// so the no-result text is not shown.
							Message msg1 = Message.obtain();
							msg1.obj = warnings;
							msg1.what = 1;
							handler.sendMessage(msg1);
						}

						break;
					case 2:
						// warn2
						if (keywarn == 20) {
							// 搜索超期预警数据(人员)
							if (keyword2 != null) {
								showSearchText(keyword2);
								keyword2 = URLEncoder.encode(keyword2);
							}

							warnings = GetWebData.getWarning("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
									+ "method=listKey&keyword="
									+ keyword2 + "&pageindex=");
							Message msg2 = Message.obtain();
							if (warnings.size() > 0 && warnings != null) {
								msg2.obj = warnings;
								msg2.what = 1;
							} else {
								msg2.obj = warnings;
								msg2.what = 6;
							}
							handler.sendMessage(msg2);
						} else if (keywarn == 21) {
							// 默认加载的安全预警数据(人员)
							warnings = GetWebData
									.getWarning2("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=OverTimelist&pageindex=");

							Message msg2 = Message.obtain();
							msg2.obj = warnings;
							// Code 2 installs WarningAdpter2, the layout used for this list kind.
							msg2.what = 2;
							handler.sendMessage(msg2);
						}

						break;
					case 3:
						// warn3
						if (keywarn == 30) {
							if (keyword3 != null) {
								showSearchText(keyword3);
								keyword3 = URLEncoder.encode(keyword3);
							}
							// 搜索预警内容
							warnings = GetWebData
									.getWarning3("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "method=listSearch&keywords=" + keyword3
											+ "&pageindex=");

							// Code 3 installs WarningAdpter3, and code 6 the plain adapter with
							// the no-result text.
							Message msg3 = Message.obtain();
							if (warnings.size() > 0) {
								msg3.obj = warnings;
								msg3.what = 3;
							} else {
								msg3.obj = warnings;
								msg3.what = 6;
							}
							handler.sendMessage(msg3);
						} else if (keywarn == 31) {
							// 默认加载所有的
							warnings = GetWebData
									.getWarningAll3("http://warn.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?"
											+ "flag=showlist&pageindex=");

							Message msg3 = Message.obtain();
							msg3.obj = warnings;
							// Code 3 is sent even for an empty list, so the no-result text stays
							// hidden.
							msg3.what = 3;
							handler.sendMessage(msg3);
						}

						break;
					default:
						break;
					}

				} catch (Exception e) {
					// No message follows a failure, so the list keeps no adapter.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** Views belong to the main thread: the handler fills the search box with the worker's term. */
	private void showSearchText(final String text) {
		handler.post(new Runnable() {
			public void run() {
				et_texwarnsear.setText(text);
			}
		});
	}

	/**
	 * This is created when the fragment is constructed and runs on that thread's looper. Workers
	 * send to it so that every list and view change happens there.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// After the screen is left its activity is gone, and so is the list to show.
			if (getActivity() == null)
				return;
			// For codes 4 and 5 the object is the list the worker read from this same field, so
			// the assignment keeps the list on screen.
			warnings = (ArrayList<Warning>) msg.obj;
			// Codes 4 and 5 end a scroll load.
			if (msg.what == 4 || msg.what == 5)
				thread = 0;

			// A null list changes nothing here, though codes 4 and 5 have already cleared the load
			// flag.
			if (warnings != null)
				switch (msg.what) {
				case 1:
					// warn1
					listView.setAdapter(new WarningAdpter(getActivity(),
							warnings));
					break;
				case 2:
					// warn2
					listView.setAdapter(new WarningAdpter2(getActivity(),
							warnings));
					break;
				case 3:
					// Errors from building or installing WarningAdpter3 are dropped, leaving the
					// previous adapter.
					try {
						// warn3
						listView.setAdapter(new WarningAdpter3(getActivity(),
								warnings));

					} catch (Exception e) {
					}
					break;
				case 4:
					// 添加数据
					warnings.addAll(nextWarnings);
					// For example, 20 rows plus a page of 10 give 30, so addlist is 20 and
					// setSelection(19) puts the last old row at the top.
					addlist = warnings.size() - nextWarnings.size();
					if (addlist > 0) {
						listView.setSelection(addlist - 1);
						((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter())
								.getWrappedAdapter()).notifyDataSetChanged();
					}
					loging.findViewById(R.id.loading).setVisibility(View.GONE);
					break;
				case 5:
					// 添加数据时没有数据了
					new WarningAdpter(getActivity(), warnings)
							.notifyDataSetChanged();
					Toast.makeText(getActivity(), "没有更多数据",
							Toast.LENGTH_SHORT).show();
					loging.findViewById(R.id.loading).setVisibility(View.GONE);
					break;
				case 6:
					// 搜索的数据为空时
					listView.setAdapter(new WarningAdpter(getActivity(),
							warnings));
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					tvs_textwarning.setVisibility(View.VISIBLE);
					loging.findViewById(R.id.loading).setVisibility(View.GONE);
					break;
				}
		};
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// The framework calls this because of setHasOptionsMenu. It shows the up arrow, sets the
		// title and adds the back-to-home item under BaseActivity.MENUID_BACK_HOME.
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		getActivity().setTitle("超期预警");
		menu.add(0, BaseActivity.MENUID_BACK_HOME, 0, "返回首页");
	}

}
