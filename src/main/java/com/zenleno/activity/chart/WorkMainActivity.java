/*
 * Shows two bar charts built from statistics fetched from a web service, with text labels beside
 * them, and two buttons that open a search result screen. onCreate binds the views and shows a
 * progress dialog over hidden content, wires the buttons, then starts a worker thread that
 * downloads two JSON lists in turn. The thread posts each list to the handler as message 1 or 2.
 * The handler runs on the main thread: it parses the rows into x-label and BarEntry lists, adds a
 * chart to its container and fills the matching label array. Message 2 is sent last, or on
 * failure, and is the one that closes the dialog and reveals the content.
 */
package com.zenleno.activity.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkMainActivity extends Activity {
	
		private LinearLayout llayPie,ll_seek;
		private BarChart mBarChart,mBarChart1;	
		//x轴坐标集合
		private ArrayList<String> xValues=new ArrayList<String>();
		//y轴坐标集合
		private ArrayList<BarEntry> yValues=new ArrayList<BarEntry>();
		private BarData mBarData;
		private BarData mBarData1;
		private Network network=new Network(this);
		private ArrayList<String> barxValues=new ArrayList<String>();
		private ArrayList<BarEntry> baryValues=new ArrayList<BarEntry>();
		
		private List<String> name=new ArrayList<String>();
		private List<String> workCounts=new ArrayList<String>();
		private ProgressDialog progressDialog;
		private TextView tv_textwork1,tv_textwork2,tv_textwork3,tv_textwork4,tv_textwork5,tv_textwork6,tv_textwork7,tv_textwork8;
		private TextView tv_textwork9,tv_textwork10,tv_textwork11,tv_textwork12,tv_textwork13,tv_textwork14,tv_textwork15;
		/**
		 * Eight labels for the first list and seven for the second; a row's position picks its
		 * label, so these sizes cap how many rows each list may hold.
		 */
		private TextView []textViews=new TextView[8];
		private TextView []textViews2=new TextView[7];
		private EditText et_texwork;
		private LinearLayout ll_workcontent;
		private String equipmentTotal;
		private Button bt_allwork,bt_work;
		
		private ArrayList<BarEntry> yValues2=new ArrayList<BarEntry>();
		private	float s2,s1[],s3[];
		private String n1,n2;
		private String workerTotal;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_work_main);
			findViewById();
			incontent();
			// Runs after the views and dialog exist, because the handler writes to them as soon as
			// data arrives.
			getMemberProportion();
			
		}
		/**
		 * Zero-argument helper; the calls inside it resolve to Activity's findViewById(int). The
		 * labels are copied into the arrays in display order, so textViews[j] is the label for row
		 * j. progressDialog() runs last because it hides ll_workcontent, which must already be
		 * found.
		 */
		private void findViewById() {
			llayPie=(LinearLayout)findViewById(R.id.llayPie);
			ll_seek=(LinearLayout)findViewById(R.id.ll_seek);
			bt_allwork=(Button) findViewById(R.id.bt_allwork);
			
			tv_textwork1=(TextView) findViewById(R.id.tv_textwork1);
			tv_textwork2=(TextView) findViewById(R.id.tv_textwork2);
			tv_textwork3=(TextView) findViewById(R.id.tv_textwork3);
			tv_textwork4=(TextView) findViewById(R.id.tv_textwork4);
			tv_textwork5=(TextView) findViewById(R.id.tv_textwork5);
			tv_textwork6=(TextView) findViewById(R.id.tv_textwork6);
			tv_textwork7=(TextView) findViewById(R.id.tv_textwork7);
			tv_textwork8=(TextView) findViewById(R.id.tv_textwork8);
			textViews[0]=tv_textwork1;
			textViews[1]=tv_textwork2;
			textViews[2]=tv_textwork3;
			textViews[3]=tv_textwork4;
			textViews[4]=tv_textwork5;
			textViews[5]=tv_textwork6;
			textViews[6]=tv_textwork7;
			textViews[7]=tv_textwork8;
			
			tv_textwork9=(TextView) findViewById(R.id.tv_textwork9);
			tv_textwork10=(TextView) findViewById(R.id.tv_textwork10);
			tv_textwork11=(TextView) findViewById(R.id.tv_textwork11);
			tv_textwork12=(TextView) findViewById(R.id.tv_textwork12);
			tv_textwork13=(TextView) findViewById(R.id.tv_textwork13);
			tv_textwork14=(TextView) findViewById(R.id.tv_textwork14);
			tv_textwork15=(TextView) findViewById(R.id.tv_textwork15);
			
			textViews2[0]=tv_textwork9;
			textViews2[1]=tv_textwork10;
			textViews2[2]=tv_textwork11;
			textViews2[3]=tv_textwork12;
			textViews2[4]=tv_textwork13;
			textViews2[5]=tv_textwork14;
			textViews2[6]=tv_textwork15;
			
			ll_workcontent=(LinearLayout)findViewById(R.id.ll_workcontent);
			progressDialog();
		}
		
		
		/**
		 * Content stays hidden until case 2 of the handler makes it visible. Touching outside the
		 * dialog does nothing. A back press that is not a key repeat dismisses the dialog and
		 * finishes the activity, and returning false leaves the key to the dialog's own handling.
		 */
		private void progressDialog() {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("获取数据中");
			ll_workcontent.setVisibility(View.GONE);
			progressDialog.show();
			
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
						progressDialog.dismiss();
						finish();
					}
					return false;
				}
			});
		}
		private BarData getBarData1(int count, float range, List<String> xValues,List<BarEntry> yValues) {
			
			// The legend reads workerTotal, so case 1 assigns it before calling this method.
			BarDataSet barDataSet = new BarDataSet(yValues,"总数"+workerTotal+"人");
			barDataSet.setColor(Color.rgb(170,109,202));
			barDataSet.setValueTextSize(10f);
			ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
			barDataSets.add(barDataSet);
			BarData barData = new BarData(xValues, barDataSets);
			return barData;
		}
		/**
		 * Network calls run off the main thread, and results reach the UI only through the
		 * handler. The two requests run one after the other, so message 1 is queued before message
		 * 2 unless the first request throws.
		 */
		private void getMemberProportion() {
			new Thread() {
				@Override
				public void run() {
					try{
					String json = GetWebData.getJsonData("http://stats.example/ServiceInterface/TjtAppInterface/Personnel.ashx?flag=list");	
					Message msg = Message.obtain();
					msg.obj = json;
					msg.what = 1;
					handler.sendMessage(msg);

					 String jso = GetWebData.getJsonData("http://stats.example/ServiceInterface/TjtAppInterface/EquipmentPeason.ashx?flag=list");	
					 Message msg2 = Message.obtain();
					 msg2.obj = jso;
					 msg2.what = 2;
					 handler.sendMessage(msg2);
					 
					}catch(Exception e){
						e.printStackTrace();
						// On any exception, sends message 2 with empty text. Case 2's JSON parse
						// then fails, and its catch closes the dialog, shows the content and
						// toasts a failure. If the first request had already succeeded, its chart
						// still gets drawn.
						handler.obtainMessage(2, "").sendToTarget();
					}
				}
			}.start();
		}
		/**
		 * Created with the default constructor while the activity is being built, so messages are
		 * handled on the main thread, where charts and labels may be touched, and in the order
		 * they were posted.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					String json = (String) msg.obj;
					try {

						JSONObject joo = new JSONObject(json);
						 workerTotal = joo.getString("count");

						// rows is read as a string and then parsed again as an array.
						JSONArray ja = new JSONArray(joo.getString("rows"));
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jo = (JSONObject) ja.get(i);
							// Labels are cut by their length after trimming. For example, a
							// 6-character label keeps 3 characters, and a 4-character label keeps
							// 2. A shorter label keeps its first 2 characters untrimmed, so every
							// label needs at least two characters.
							if (jo.getString("FYZJXT").trim().length() > 4) {
								xValues.add(jo.getString("FYZJXT").trim()
										.substring(0, 3));

							} else if (jo.getString("FYZJXT").trim().length() == 4) {
								xValues.add(jo.getString("FYZJXT").trim()
										.substring(0, 2));
							} else {
								xValues.add(jo.getString("FYZJXT").substring(0,
										2));
							}

							// FYZJ is parsed as a float, so "12" becomes a 12.0 bar. Its x index
							// is the row position i, which pairs it with the label added to
							// xValues in the same pass.
							yValues.add(new BarEntry(Float.valueOf(jo.getString("FYZJ")), i));
							name.add(jo.getString("NAME").trim());
							
							// Name and SL count are kept in parallel lists, so index j in both
							// refers to the same row.
							workCounts.add(jo.getString("SL").trim());
						}
						// The chart is created in code with a fixed height of 500 pixels and
						// appended to llayPie.
						mBarChart1 = new BarChart(getApplicationContext());
						android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								500);
						mBarChart1.setLayoutParams(params);
						llayPie.addView(mBarChart1);

						mBarData1 = getBarData1(ja.length(), 100, xValues,
								yValues);

						showBarChart(mBarChart1, mBarData1);
						// Row j writes "name：count" into textViews[j], so this list may hold at
						// most eight rows.
						for(int j=0;j<ja.length();j++){
				    		textViews[j].setText(name.get(j)+"："+workCounts.get(j));
				    	}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 2:
					String jso=(String) msg.obj;
					
					try{
						JSONObject joo = new JSONObject(jso);
						// equipmentTotal must be assigned before getBarData builds the legend from it.
						equipmentTotal = joo.getString("count");
						// Parsed the same way as in case 1: rows comes as a string that holds an
						// array.
						JSONArray ja = new JSONArray(joo.getString("rows"));
						for(int i=0;i<ja.length();i++){
							JSONObject jo = (JSONObject) ja.get(i);
							// SB goes to the chart untrimmed; only the text label below trims it.
							barxValues.add(jo.getString("SB"));
							
							baryValues.add(new BarEntry(Float.valueOf(jo.getString("SL")), i));
							System.out.println(Float.valueOf(jo.getString("SL"))+"----------");
							// Row i fills textViews2[i], so this list may hold at most seven rows.
							textViews2[i].setText((barxValues.get(i).trim())+"："+jo.getString("SL").trim());
						}
						
						// The second chart is 700 pixels tall and goes into ll_seek.
						mBarChart = new BarChart(getApplicationContext());
						android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								700);
						mBarChart.setLayoutParams(params);
						ll_seek.addView(mBarChart);

						mBarData = getBarData(ja.length(), 100, barxValues,
								baryValues);
						showBarChart(mBarChart, mBarData);
						// The dialog closes and the content appears here, after the second
						// response has been parsed, or in the catch when it can't be.
						progressDialog.cancel();
						ll_workcontent.setVisibility(View.VISIBLE);
					}catch(JSONException e){
						e.printStackTrace();
						// Only a JSONException lands here. It still closes the dialog and shows
						// the content, so the screen never stays blocked after a parse failure.
						progressDialog.cancel();
						ll_workcontent.setVisibility(View.VISIBLE);
						Toast.makeText(WorkMainActivity.this, "获取数据失败！", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		};
		
		
		
		
		// 图标数据管理
				private void showBarChart(BarChart barChart, BarData barData) {
					// Shared styling for both charts. Touch stays enabled while drag, scaling and
					// pinch zoom are off, so the chart view can't be panned or zoomed.
					barChart.setDrawBorders(false);
					// 不显示图表的描述
					barChart.setDescription("");
					barChart.setNoDataTextDescription("没有数据！");
					barChart.setDrawGridBackground(true);
					barChart.setGridBackgroundColor(Color.WHITE);
					barChart.setTouchEnabled(true);
					// 禁用拖动操作
					barChart.setDragEnabled(false);
					// 不允许缩放
					barChart.setScaleEnabled(false);
					barChart.setPinchZoom(false);
					// 设置图表的背景颜色
					barChart.setBackgroundColor(getResources().getColor(R.color.color_text_selected));
					barChart.setDrawBarShadow(true);
			
					// Data is attached before the axis and legend are styled. animateY afterwards
					// grows the bars over 2500 ms.
					barChart.setData(barData);
					// 取消右侧的Y轴
					barChart.getAxisRight().setEnabled(false);
					// 隐藏X轴的网格线
					barChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));
					
					// 设置图标标签说明的样式
					Legend mLegend = barChart.getLegend();
					mLegend.setForm(Legend.LegendForm.CIRCLE);
					mLegend.setFormSize(8f);
					mLegend.setTextColor(Color.BLACK);
					XAxis xAxis = barChart.getXAxis();
					// 将X轴显示的位置设置在图表的底部
					xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
					barChart.animateY(2500);
				}
				
				/**
				 * Same shape as getBarData1, but green, with a legend built from equipmentTotal,
				 * which case 2 sets first.
				 */
				private BarData getBarData(int count, float range, List<String> barxValues,List<BarEntry> baryValues) {
					
					BarDataSet barDataSet = new BarDataSet(baryValues, "总共"+equipmentTotal);
					barDataSet.setColor(Color.rgb(144,238,144));
					barDataSet.setValueTextSize(10f);
					ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
					barDataSets.add(barDataSet);
					BarData barData = new BarData(barxValues, barDataSets);
					return barData;
				}
				
				/**
				 * Wires the two search buttons. Both check connectivity first, and both send a=2
				 * to ResultInfoActivity.
				 */
				private void incontent(){
					et_texwork=(EditText) findViewById(R.id.et_texwork);
					ll_seek=(LinearLayout)findViewById(R.id.ll_seek);
					bt_allwork=(Button) findViewById(R.id.bt_allwork);
					bt_work=(Button) findViewById(R.id.bt_work);
					bt_work.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(network.isNetworkConnected(WorkMainActivity.this)){
								// A blank or whitespace-only name only shows a hint; nothing is
								// launched.
								if("".equals(et_texwork.getText().toString().trim())){
									Toast.makeText(WorkMainActivity.this, "请输入作业人员姓名", Toast.LENGTH_SHORT).show();

								}else{
								Intent intent =new Intent(WorkMainActivity.this,ResultInfoActivity.class);
								Bundle bundle =new Bundle();
								bundle.putInt("a", 2);
								bundle.putString("ed_textwork", et_texwork.getText().toString().trim());
								// keywork 0 marks a search for the typed name.
								bundle.putInt("keywork", 0);
								intent.putExtras(bundle);
								startActivity(intent);	
								}
						}else{
							// Without a connection, opens the system Wi-Fi settings and shows a
							// long toast.
							Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
							startActivity(intent);
							Toast.makeText(WorkMainActivity.this, "本应用需要连接互联网！请链接网络...",Toast.LENGTH_LONG).show();
						}
						}
					});
					bt_allwork.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(network.isNetworkConnected(WorkMainActivity.this)){
								Intent intent =new Intent(WorkMainActivity.this,ResultInfoActivity.class);
								Bundle bundle =new Bundle();
								bundle.putInt("a", 2);
								// keywork 1 marks the all-workers query. The trimmed text is still
								// passed, even when it is blank.
								bundle.putInt("keywork", 1);
								bundle.putString("ed_textwork", et_texwork.getText().toString().trim());
								intent.putExtras(bundle);
								startActivity(intent);
							}else{
								Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
								startActivity(intent);
								Toast.makeText(WorkMainActivity.this, "本应用需要连接互联网！请链接网络...",Toast.LENGTH_LONG).show();
							}
						}
					});
					
				}
}
