/*
 * Shows a year's worth of counts on twelve tiles, fetched from a web service, and opens
 * ResultInfoActivity with either search or month filters. onCreate binds the views, reads the
 * starting year from the year label and calls getYear. getYear fetches on a worker thread and
 * posts the list to handler, which fills the tile counts or shows the no-data text. Tapping the
 * year row opens a drop-down of years; a pick updates Year and the label, then fetches again, so
 * Year is the shared state that lets handler ignore replies for earlier picks. Tile taps highlight
 * one tile and pass year, month and search text onward, while the two buttons pass only the search
 * text after checking the network, or else open Wi-Fi settings.
 */
package com.zenleno.activity.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.bean.Inspect;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.util.ArrayList;

public class ScreeningMainActivity extends Activity {
	/**
	 * Built during field initialization with the activity itself. The only call made on it here is
	 * isNetworkConnected, in the two button listeners.
	 */
	private Network network = new Network(this);
	private LinearLayout ll_year;
	/**
	 * Years offered in the drop-down, newest first. A picked entry goes through Integer.parseInt,
	 * so each entry must be a plain decimal year such as "2014".
	 */
	private String[]mspinner={"2016","2015","2014","2013"};
	/**
	 * Starts as an empty list and is replaced wholesale by handler. After a what-2 reply it holds
	 * whatever msg.obj carried, which is null for the replies that getYear builds with
	 * obtainMessage.
	 */
	private ArrayList<Inspect>inspectslist=new ArrayList<Inspect>();
	/**
	 * Rebuilt from mspinner every time the drop-down opens. The item listener reads the picked
	 * year back through this adapter by position.
	 */
	private ArrayAdapter<String>adapters;
	/**
	 * ListView inside the drop-down. It is re-inflated on every open, so it always belongs to the
	 * newest popupWindow.
	 */
	public ListView tv_screen_list;
	/**
	 * Replaced on each tap of the year row. imagesr, the item listener and the dismiss listener
	 * all act on whichever window is current at the time they run.
	 */
	private PopupWindow popupWindow;
	/**
	 * Looked up again in imagesr on every open. The dismiss listener uses this field to restore
	 * the closed-arrow image.
	 */
	private ImageView iv_screenimages;
	/**
	 * Year whose data the screen should show. It is written only on the main thread, in onCreate
	 * and in the drop-down pick, and handler reads it to discard replies tagged with any other
	 * year. The 2016 start value is overwritten from the label text in onCreate before the first
	 * fetch.
	 */
	private int Year = 2016;
	/**
	 * tv_yeartexts shows the chosen year and is the source of both the starting Year and the
	 * "year" extra passed by the tile handler.
	 */
	private TextView tv_yeartexts,tv_screen1_number;
	private EditText et_textinpeect;
	private TextView tv_screen2_number;
	private TextView tv_screen3_number;
	private TextView tv_screen4_number;
	private TextView tv_screen5_number;
	private TextView tv_screen6_number;
	private TextView tv_screen7_number;
	private TextView tv_screen8_number;
	private TextView tv_screen9_number;
	private TextView tv_screen10_number;
	private TextView tv_screen11_number;
	private TextView tv_screen12_number;
	/**
	 * Row holding the year label. Tapping it opens the drop-down, and the drop-down is anchored
	 * below this row.
	 */
	private LinearLayout ll_textyear;
	/**
	 * Twelve tile containers, tile 1 to tile 12. Their ids are the cases that the public onClick
	 * switches on.
	 */
	private LinearLayout ll_screen_1;
	private LinearLayout ll_screen_2;
	private LinearLayout ll_screen_3;
	private LinearLayout ll_screen_4;
	private LinearLayout ll_screen_5;
	private LinearLayout ll_screen_6;
	private LinearLayout ll_screen_7;
	private LinearLayout ll_screen_8;
	private LinearLayout ll_screen_9;
	private LinearLayout ll_screen_10;
	private LinearLayout ll_screen_11;
	private LinearLayout ll_screen_12;
	/**
	 * Container for the tile grid. handler shows it for a what-1 reply and hides it for a what-2
	 * reply.
	 */
	private LinearLayout ll_ScreenContent;
	/**
	 * bt_allinspect starts a search with keyin 2 and accepts empty text. bt_inspectser starts a
	 * search with keyin 0 and refuses empty text.
	 */
	private Button bt_allinspect,bt_inspectser;
	/**
	 * Each tile has two sub-layouts, _1 and _2. The selected tile gets fixed highlight colours on
	 * them, and the others are reset to color_llayout and transparent.
	 */
	private LinearLayout ll_screen_1_1;
	/**
	 * Per-tile labels. The selected one turns white, and its text becomes the "month" extra.
	 */
	private TextView tv_screen10_yeartext;
	private TextView tv_screen11_yeartext;
	private TextView tv_screen12_yeartext;
	private TextView tv_screen8_yeartext;
	private TextView tv_screen9_yeartext;
	private TextView tv_screen6_yeartext;
	private TextView tv_screen7_yeartext;
	private TextView tv_screen4_yeartext;
	private TextView tv_screen5_yeartext;
	private TextView tv_screen2_yeartext;
	private TextView tv_screen3_yeartext;
	private LinearLayout ll_screen_1_2;
	private LinearLayout ll_screen_2_1;
	private LinearLayout ll_screen_2_2;
	private TextView tv_screen1_yeartext;
	private LinearLayout ll_screen_3_1;
	private LinearLayout ll_screen_3_2;
	private LinearLayout ll_screen_4_1;
	private LinearLayout ll_screen_4_2;
	private LinearLayout ll_screen_5_1;
	private LinearLayout ll_screen_5_2;
	private LinearLayout ll_screen_6_1;
	private LinearLayout ll_screen_6_2;
	private LinearLayout ll_screen_7_1;
	private LinearLayout ll_screen_7_2;
	private LinearLayout ll_screen_8_1;
	private LinearLayout ll_screen_8_2;
	private LinearLayout ll_screen_9_1;
	private LinearLayout ll_screen_9_2;
	private LinearLayout ll_screen_10_1;
	private LinearLayout ll_screen_10_2;
	private LinearLayout ll_screen_11_1;
	private LinearLayout ll_screen_11_2;
	private LinearLayout ll_screen_12_1;
	private LinearLayout ll_screen_12_2;
	/**
	 * Text shown in place of the grid when a year has no data or the fetch fails.
	 */
	private TextView tv_noscreedatashow;
	private TextView[]textnum={tv_screen1_number,tv_screen2_number,tv_screen3_number,tv_screen4_number,tv_screen5_number,tv_screen6_number,tv_screen7_number,tv_screen8_number,tv_screen9_number,tv_screen10_number,tv_screen11_number,tv_screen12_number};
	//消息处理
	private Handler handler = new Handler(){
		// The Handler is built during construction on the main thread, so this runs on the main
		// thread and may touch views. A result for a year other than the one picked last (arg1) is
		// dropped; otherwise msg.obj replaces inspectslist whatever the value of what.
		public void handleMessage(Message msg){
			// Worked case: the user picks 2015 and then quickly 2014, so Year is 2014. The 2015
			// reply arrives with arg1 2015, returns here, and leaves the tiles as they are.
			if (msg.arg1 != Year)
				return;
			inspectslist = (ArrayList<Inspect>) msg.obj;
			//判断成功返回时的处理
			if(msg.what == 1){
				// These two lines undo an earlier what-2 state, so that a successful year after an
				// empty one shows the grid again.
				ll_ScreenContent.setVisibility(View.VISIBLE);
				tv_noscreedatashow.setVisibility(View.GONE);
				// Every pass writes all twelve tiles from the fixed indexes 0 to 11, so a what-1
				// list must hold at least twelve entries. Entry 0 goes to tile 1 and entry 11 to
				// tile 12.
				for (int i = 0; i < inspectslist.size(); i++) {
					tv_screen1_number.setText(inspectslist.get(0).getInspectionCount());
					tv_screen2_number.setText(inspectslist.get(1).getInspectionCount());
					tv_screen3_number.setText(inspectslist.get(2).getInspectionCount());
					tv_screen4_number.setText(inspectslist.get(3).getInspectionCount());
					tv_screen5_number.setText(inspectslist.get(4).getInspectionCount());
					tv_screen6_number.setText(inspectslist.get(5).getInspectionCount());
					tv_screen7_number.setText(inspectslist.get(6).getInspectionCount());
					tv_screen8_number.setText(inspectslist.get(7).getInspectionCount());
					tv_screen9_number.setText(inspectslist.get(8).getInspectionCount());
					tv_screen10_number.setText(inspectslist.get(9).getInspectionCount());
					tv_screen11_number.setText(inspectslist.get(10).getInspectionCount());
					tv_screen12_number.setText(inspectslist.get(11).getInspectionCount());
				}
				
				
			}else if(msg.what==2){
				// Hiding the container leaves the previous numbers in the hidden views. A later
				// what-1 reply overwrites them before the grid is shown again.
				ll_ScreenContent.setVisibility(View.GONE);
				tv_noscreedatashow.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Order matters here. The layout is set first, then init binds the tile views and
	 * tv_yeartexts, then the remaining views are bound, and only then is the label parsed and the
	 * first fetch started.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, and findViewById in init only
		// finds views once this layout is set.
		setContentView(R.layout.activity_screening_main);
		//控件
		init();
		//获得控件
		ll_textyear = (LinearLayout) findViewById(R.id.ll_textyears);
		// These views are bound after init but before any listener that uses them is registered.
		// Their click listeners only run later, on user taps.
		bt_allinspect = (Button) findViewById(R.id.bt_allinspect);
		bt_inspectser = (Button) findViewById(R.id.bt_inspectser);
		et_textinpeect = (EditText) findViewById(R.id.et_textinpeect);
		ll_ScreenContent = (LinearLayout) findViewById(R.id.ll_ScreenContent);
		tv_noscreedatashow = (TextView) findViewById(R.id.tv_noscreedatashow);
		//获得年份
		Year = Integer.parseInt(tv_yeartexts.getText().toString());
		// First fetch, for the year on the label. Its reply is accepted because Year was set to
		// the same value just above.
		getYear(Year);
		/**
		 * 显示popupwindow
		 */
		popuwindows();
		/**
		 * 查询全部
		 */
		bt_allinspect.setOnClickListener(new OnClickListener() {
			
			// "Query all" button. It sends whatever is in the search box, trimmed and possibly
			// empty, with keyin 2.
			@Override
			public void onClick(View v) {
				//判断网络是否连接
				if(network.isNetworkConnected(ScreeningMainActivity.this)){
					// The extras built below are the only input ResultInfoActivity gets from this
					// button: "a", "inpsect" and "keyin", with no year or month.
					Intent intent = new Intent(ScreeningMainActivity.this, ResultInfoActivity.class);
					Bundle bundle = new Bundle();
					// "a" is 4 in all three launches from this screen: this button, the confirm
					// button and the tile handler.
					bundle.putInt("a", 4);
					bundle.putString("inpsect", et_textinpeect.getText().toString().trim());
					// keyin tells the three launch paths apart: 2 here, 0 for the confirm button
					// and 1 for a tile tap.
					bundle.putInt("keyin", 2);
					intent.putExtras(bundle);
					startActivity(intent);
				}else{
					//若没连接，跳转到wifi界面
		            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		            // Without a connection, Wi-Fi settings are started first and the long toast is
		            // shown afterwards, so it appears over the settings screen.
		            startActivity(intent);   
		            Toast.makeText(ScreeningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();
				}
			}
		});
		/**
		 * 确定
		 */
		bt_inspectser.setOnClickListener(new OnClickListener() {
			// Confirm button. It checks the network first, then requires a non-empty search box
			// before starting the search with keyin 0.
			@Override
			public void onClick(View v) {
				// Built before the network check. Only the connected, non-empty branch fills and
				// starts this intent.
				Intent intent = new Intent(ScreeningMainActivity.this, ResultInfoActivity.class);
				//判断网络是否连接
				if(network.isNetworkConnected(ScreeningMainActivity.this)){
					// The test is on the untrimmed text. For example, two spaces have length 2 and
					// pass, and the extra below then holds the trimmed empty string.
					if(et_textinpeect.getText().toString().length()>0){
						Bundle bundle = new Bundle();
						bundle.putInt("a", 4);
						bundle.putString("inpsect", et_textinpeect.getText().toString().trim());
						bundle.putInt("keyin", 0);
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						// Empty box: a short toast is shown and no activity is started.
						Toast.makeText(ScreeningMainActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
					}
					
				}else{
					//若没连接，跳转到wifi界面
		            Intent intents = new Intent(Settings.ACTION_WIFI_SETTINGS);
		            // Same no-network path as the other button: open Wi-Fi settings, then show the
		            // long toast.
		            startActivity(intents);   
		            Toast.makeText(ScreeningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}
	/**
	 * 切换
	 * *父类型Activity名称.this    表示Activity类型的Context对象
	 * getActivity()         表示Fragment类型的Context对象
	 * getApplicationContext() 表示Application类型的Context对象
	 */
	private void popuwindows() {
		// Each tap builds a fresh drop-down and then sets the arrow image. The order of the two
		// calls below is required because imagesr reads popupWindow.
		ll_textyear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Must run before imagesr. Before the first tap popupWindow is still null, and
				// imagesr dereferences it.
				showpopupwindow();
				imagesr();
			}
		});
	}
	/**
	 * 切换箭头图片
	 */
	private void imagesr() {
		// Looked up on each call. The field is then captured by the dismiss listener below.
		iv_screenimages = (ImageView) findViewById(R.id.iv_screenimages);
		// Called right after showAsDropDown, so the new window is showing and the open-arrow image
		// is set.
		if(popupWindow.isShowing()){
			iv_screenimages.setImageDrawable((getResources().getDrawable(R.drawable.arrowes_1)));
		}
		// Registered on the window just created. Any dismissal, whether an outside tap, back or a
		// list pick, sets the closed-arrow image again.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				iv_screenimages.setImageDrawable((getResources().getDrawable(R.drawable.arrowes_2)));
			}
		});
	}
	/**
	 * 筛选----部分体检年份
	 */
	private void showpopupwindow() {
		// Inflated with a null parent because the view's host is the popup window created below,
		// not a view group in this layout.
		ll_year = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inspect_popupwindow_text, null);
		tv_screen_list = (ListView) ll_year.findViewById(R.id.tv_inspect_lists);
		// Each year string in mspinner becomes one row, using the inspect_popupwindow_item layout.
		adapters = new ArrayAdapter<String>(this, R.layout.inspect_popupwindow_item, mspinner);
		tv_screen_list.setAdapter(adapters);
		//分辩率
		WindowManager wms = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display width in pixels from the default display. Only this width shapes the popup; its
		// height wraps its content.
		int ws = wms.getDefaultDisplay().getWidth();
		// Width uses integer division. On a 1080-pixel display, 1080 / 11 is 98, times 3 is 294,
		// plus 2 gives 296 pixels. The last argument makes the window focusable, so the list
		// receives key and touch input.
		popupWindow = new PopupWindow(ll_year, ws / 11 * 3 + 2, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// A background drawable is set together with setOutsideTouchable, so a tap outside the
		// list dismisses the window.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bg_popupwindow));
		popupWindow.setOutsideTouchable(true);
		// Opens directly under the year row with no x or y offset.
		popupWindow.showAsDropDown(ll_textyear, 0, 0);
		popupWindow.update();
		// Attached to the list inside this window. A pick therefore always closes the window that
		// was just shown.
		tv_screen_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter returns the mspinner string at that row; for example, position 2
				// gives "2014".
				String textyear = adapters.getItem(position);
				tv_yeartexts.setText(textyear);
				// Year is set before getYear runs, so handler accepts the reply for this pick and
				// discards replies still pending for earlier years.
				Year = Integer.parseInt(textyear);
				// Dismissing triggers the dismiss listener, which restores the closed-arrow image
				// before the new fetch is started.
				popupWindow.dismiss();
				//点击获取年份其对应月份体检人数
				getYear(Year);
			}
		});
		
	}
	/**
	 * 点击获取其他年份
	 * @param Y
	 */
	private void getYear(final int Y) {
		// Fetches the month counts for year Y on a new thread, since network calls are not allowed
		// on the main thread. Each call starts its own thread and nothing orders them. When years
		// are picked quickly, the handler shows only the result for the year picked last.
		new Thread(){
			// Runs off the main thread. Every result is handed back through handler, never by
			// touching views here.
			public void run(){
				try {
					// Writes the request string to standard output; the same string is built again
					// for the fetch on the next call.
					System.out.println("http://cx.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listConInfo&years="+Y);
					// Y is appended as a decimal number, e.g. 2015 gives "...&years=2015". The
					// result is kept in a local list here; only the handler writes inspectslist.
					ArrayList<Inspect> inspectslist = GetWebData.getInspectYear("http://cx.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listConInfo&years="+Y);
					// An empty list posts 2, the no-data text. A null result makes size() throw,
					// and the catch below handles it like any other failure.
					if (inspectslist.size()>0) {
							// Message.obtain takes a message from the shared pool rather than
							// allocating a new one.
							Message msg = Message.obtain();
							msg.obj = inspectslist;
							msg.what = 1;
							// arg1 carries the requested year, so handler can compare it with the
							// Year value at delivery time.
							msg.arg1 = Y;
							// Queues the message to the main thread, where handleMessage runs.
							handler.sendMessage(msg);
					} else {
						// obtainMessage(2, Y, 0) sets what to 2, arg1 to Y, arg2 to 0, and leaves
						// obj null.
						handler.obtainMessage(2, Y, 0).sendToTarget();
					}
				} catch (Exception e) {
					// Failures are printed and post 2 as well, so the old year's counts don't stay.
					e.printStackTrace();
					// The year tag is kept on the failure path too, so a failure for an old year
					// is discarded like any other stale reply.
					handler.obtainMessage(2, Y, 0).sendToTarget();
				}
			}
			
		}.start();
		
	}
	/**
	 * 事件判断
	 * @param v
	 */
	public void onClick(View v) {
		// Every call starts ResultInfoActivity with "a" 4, the year label text, the trimmed search
		// text and keyin 1. Only the "month" extra depends on which tile was tapped.
		Intent intent = new Intent(ScreeningMainActivity.this, ResultInfoActivity.class);
		//默认显示某一个月
		Bundle bundle = new Bundle();
		bundle.putInt("a", 4);
		// Taken from the label, not from Year. The two match after onCreate and after each pick,
		// because both are set together.
		bundle.putString("year", tv_yeartexts.getText().toString().trim());
		bundle.putString("inpsect", et_textinpeect.getText().toString().trim());
		// Exactly one tile ends up highlighted after any case, since each case sets its own tile
		// and explicitly resets the other eleven.
		switch (v.getId()) {
		// Tile 1: its label turns white and all eleven other labels turn black. Its _1 and _2
		// sub-layouts get rgb(255, 204, 0) and rgb(205, 201, 201), and every other tile returns to
		// color_llayout and transparent.
		case R.id.ll_screen_1:
			tv_screen1_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			// Selected colours are built directly from 0–255 red, green and blue values. The
			// unselected shade comes from the color_llayout resource, so changing it in resources
			// affects every reset below.
			ll_screen_1_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_1_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// The "month" extra is the label text exactly as displayed, with no trim, unlike the
			// "year" and "inpsect" extras.
			bundle.putString("month", tv_screen1_yeartext.getText().toString());
			break;
		// Tile 2 uses the same pattern as tile 1: its label turns white and its sub-layouts get
		// the highlight colours, while tile 1 and tiles 3 to 12 are reset.
		case R.id.ll_screen_2:
			tv_screen2_yeartext.setTextColor(Color.WHITE);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_2_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_2_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 2's label.
			bundle.putString("month", tv_screen2_yeartext.getText().toString());
			break;
		// Tile 3: highlight tile 3 and reset tiles 1, 2 and 4 to 12. The reset order differs from
		// case to case, but each case covers all eleven other tiles.
		case R.id.ll_screen_3:
			tv_screen3_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_3_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_3_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 3's label.
			bundle.putString("month", tv_screen3_yeartext.getText().toString());
			break;
		// Tile 4: highlight tile 4 and reset the rest. The highlight stays after
		// ResultInfoActivity returns, because nothing on this screen clears it.
		case R.id.ll_screen_4:
			tv_screen4_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_4_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_4_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 4's label.
			bundle.putString("month", tv_screen4_yeartext.getText().toString());
			break;
		// Tile 5: label turns white, its sub-layouts turn amber and gray, and all other tiles
		// return to their default colours.
		case R.id.ll_screen_5:
			tv_screen5_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_5_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_5_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 5's label.
			bundle.putString("month", tv_screen5_yeartext.getText().toString());
			break;
		// Tile 6: the same highlight and reset steps, with tile 6 as the selected tile.
		case R.id.ll_screen_6:
			tv_screen6_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_6_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_6_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 6's label.
			bundle.putString("month", tv_screen6_yeartext.getText().toString());
			break;
		// Tile 7: the same highlight and reset steps, with tile 7 as the selected tile.
		case R.id.ll_screen_7:
			tv_screen7_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_7_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_7_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 7's label.
			bundle.putString("month", tv_screen7_yeartext.getText().toString());
			break;
		// Tile 8: the same highlight and reset steps, with tile 8 as the selected tile.
		case R.id.ll_screen_8:
			tv_screen8_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_8_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_8_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 8's label.
			bundle.putString("month", tv_screen8_yeartext.getText().toString());
			break;
		// Tile 9: the same highlight and reset steps, with tile 9 as the selected tile.
		case R.id.ll_screen_9:
			tv_screen9_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_9_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_9_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 9's label.
			bundle.putString("month", tv_screen9_yeartext.getText().toString());
			break;
		// Tile 10: the same highlight and reset steps, with tile 10 as the selected tile.
		case R.id.ll_screen_10:
			tv_screen10_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_10_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_10_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 10's label.
			bundle.putString("month", tv_screen10_yeartext.getText().toString());
			break;
		// Tile 11: the same highlight and reset steps, with tile 11 as the selected tile.
		case R.id.ll_screen_11:
			tv_screen11_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			tv_screen12_yeartext.setTextColor(Color.BLACK);
			ll_screen_11_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_11_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_12_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_12_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 11's label.
			bundle.putString("month", tv_screen11_yeartext.getText().toString());
			break;
		// Tile 12: the same highlight and reset steps, with tile 12 as the selected tile.
		case R.id.ll_screen_12:
			tv_screen12_yeartext.setTextColor(Color.WHITE);
			tv_screen2_yeartext.setTextColor(Color.BLACK);
			tv_screen3_yeartext.setTextColor(Color.BLACK);
			tv_screen4_yeartext.setTextColor(Color.BLACK);
			tv_screen5_yeartext.setTextColor(Color.BLACK);
			tv_screen6_yeartext.setTextColor(Color.BLACK);
			tv_screen7_yeartext.setTextColor(Color.BLACK);
			tv_screen8_yeartext.setTextColor(Color.BLACK);
			tv_screen9_yeartext.setTextColor(Color.BLACK);
			tv_screen10_yeartext.setTextColor(Color.BLACK);
			tv_screen11_yeartext.setTextColor(Color.BLACK);
			tv_screen1_yeartext.setTextColor(Color.BLACK);
			ll_screen_12_1.setBackgroundColor(Color.rgb(255, 204, 0));
			ll_screen_12_2.setBackgroundColor(Color.rgb(205, 201, 201));
			ll_screen_2_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_2_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_3_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_3_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_4_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_4_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_5_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_5_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_6_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_6_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_7_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_7_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_8_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_8_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_9_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_9_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_10_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_10_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_11_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_11_2.setBackgroundColor(Color.TRANSPARENT);
			ll_screen_1_1.setBackgroundColor(getResources().getColor(R.color.color_llayout));
			ll_screen_1_2.setBackgroundColor(Color.TRANSPARENT);
			// Month taken from tile 12's label.
			bundle.putString("month", tv_screen12_yeartext.getText().toString());
			break;
			// For any other view id, no colours change and no "month" extra is added, yet the
			// activity below is still started with the other extras.
			default:
			break;
		}
		// keyin 1 marks a month launch, as opposed to 0 for the confirm button and 2 for the
		// query-all button.
		bundle.putInt("keyin", 1);
		intent.putExtras(bundle);
		// Starts after the colours change, so the highlight is already in place when the user
		// comes back.
		startActivity(intent);
	}
	/**
	 * 控件初始化
	 */
	private void init() {
		// Binds the twelve tile containers. Their ids must match the case labels in onClick for
		// the tile taps to be handled.
		ll_screen_1 = (LinearLayout) findViewById(R.id.ll_screen_1);
		ll_screen_2 = (LinearLayout) findViewById(R.id.ll_screen_2);
		ll_screen_3 = (LinearLayout) findViewById(R.id.ll_screen_3);
		ll_screen_4 = (LinearLayout) findViewById(R.id.ll_screen_4);
		ll_screen_5 = (LinearLayout) findViewById(R.id.ll_screen_5);
		ll_screen_6 = (LinearLayout) findViewById(R.id.ll_screen_6);
		ll_screen_7 = (LinearLayout) findViewById(R.id.ll_screen_7);
		ll_screen_8 = (LinearLayout) findViewById(R.id.ll_screen_8);
		ll_screen_9 = (LinearLayout) findViewById(R.id.ll_screen_9);
		ll_screen_10 = (LinearLayout) findViewById(R.id.ll_screen_10);
		ll_screen_11 = (LinearLayout) findViewById(R.id.ll_screen_11);
		ll_screen_12 = (LinearLayout) findViewById(R.id.ll_screen_12);
		// Binds the _1 and _2 sub-layouts that onClick recolours. Each tile needs both, or the
		// colour calls fail on a null view.
		ll_screen_1_1 = (LinearLayout) findViewById(R.id.ll_screen_1_1);
		ll_screen_1_2 = (LinearLayout) findViewById(R.id.ll_screen_1_2);
		ll_screen_2_1 = (LinearLayout) findViewById(R.id.ll_screen_2_1);
		ll_screen_2_2 = (LinearLayout) findViewById(R.id.ll_screen_2_2);
		ll_screen_3_1 = (LinearLayout) findViewById(R.id.ll_screen_3_1);
		ll_screen_3_2 = (LinearLayout) findViewById(R.id.ll_screen_3_2);
		ll_screen_4_1 = (LinearLayout) findViewById(R.id.ll_screen_4_1);
		ll_screen_4_2 = (LinearLayout) findViewById(R.id.ll_screen_4_2);
		ll_screen_5_1 = (LinearLayout) findViewById(R.id.ll_screen_5_1);
		ll_screen_5_2 = (LinearLayout) findViewById(R.id.ll_screen_5_2);
		ll_screen_6_1 = (LinearLayout) findViewById(R.id.ll_screen_6_1);
		ll_screen_6_2 = (LinearLayout) findViewById(R.id.ll_screen_6_2);
		ll_screen_7_1 = (LinearLayout) findViewById(R.id.ll_screen_7_1);
		ll_screen_7_2 = (LinearLayout) findViewById(R.id.ll_screen_7_2);
		ll_screen_8_1 = (LinearLayout) findViewById(R.id.ll_screen_8_1);
		ll_screen_8_2 = (LinearLayout) findViewById(R.id.ll_screen_8_2);
		ll_screen_9_1 = (LinearLayout) findViewById(R.id.ll_screen_9_1);
		ll_screen_9_2 = (LinearLayout) findViewById(R.id.ll_screen_9_2);
		ll_screen_10_1 = (LinearLayout) findViewById(R.id.ll_screen_10_1);
		ll_screen_10_2 = (LinearLayout) findViewById(R.id.ll_screen_10_2);
		ll_screen_11_1 = (LinearLayout) findViewById(R.id.ll_screen_11_1);
		ll_screen_11_2 = (LinearLayout) findViewById(R.id.ll_screen_11_2);
		ll_screen_12_1 = (LinearLayout) findViewById(R.id.ll_screen_12_1);
		ll_screen_12_2 = (LinearLayout) findViewById(R.id.ll_screen_12_2);
		// Binds the tile labels whose colour marks the selection and whose text is sent as the
		// month.
		tv_screen1_yeartext = (TextView) findViewById(R.id.tv_screen1_yeartext);
		tv_screen2_yeartext = (TextView) findViewById(R.id.tv_screen2_yeartext);
		tv_screen3_yeartext = (TextView) findViewById(R.id.tv_screen3_yeartext);
		tv_screen4_yeartext = (TextView) findViewById(R.id.tv_screen4_yeartext);
		tv_screen5_yeartext = (TextView) findViewById(R.id.tv_screen5_yeartext);
		tv_screen6_yeartext = (TextView) findViewById(R.id.tv_screen6_yeartext);
		tv_screen7_yeartext = (TextView) findViewById(R.id.tv_screen7_yeartext);
		tv_screen8_yeartext = (TextView) findViewById(R.id.tv_screen8_yeartext);
		tv_screen9_yeartext = (TextView) findViewById(R.id.tv_screen9_yeartext);
		tv_screen10_yeartext = (TextView) findViewById(R.id.tv_screen10_yeartext);
		tv_screen11_yeartext = (TextView) findViewById(R.id.tv_screen11_yeartext);
		tv_screen12_yeartext = (TextView) findViewById(R.id.tv_screen12_yeartext);
		// Binds the count views that handler fills from list indexes 0 to 11.
		tv_screen1_number = (TextView) findViewById(R.id.tv_screen1_number);
		tv_screen2_number = (TextView) findViewById(R.id.tv_screen2_number);
		tv_screen3_number = (TextView) findViewById(R.id.tv_screen3_number);
		tv_screen4_number = (TextView) findViewById(R.id.tv_screen4_number);
		tv_screen5_number = (TextView) findViewById(R.id.tv_screen5_number);
		tv_screen6_number = (TextView) findViewById(R.id.tv_screen6_number);
		tv_screen7_number = (TextView) findViewById(R.id.tv_screen7_number);
		tv_screen8_number = (TextView) findViewById(R.id.tv_screen8_number);
		tv_screen9_number = (TextView) findViewById(R.id.tv_screen9_number);
		tv_screen10_number = (TextView) findViewById(R.id.tv_screen10_number);
		tv_screen11_number = (TextView) findViewById(R.id.tv_screen11_number);
		tv_screen12_number = (TextView) findViewById(R.id.tv_screen12_number);
		// Bound here, before onCreate parses its text into Year. Moving this line after that parse
		// would make the parse fail on a null view.
		tv_yeartexts=(TextView) findViewById(R.id.tv_yeartexts);
	}
}
