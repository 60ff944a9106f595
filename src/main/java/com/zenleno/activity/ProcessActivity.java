/*
 * Shows the workflow history of an inspection report as a list. initData reads the InspectID and
 * ReportID extras. initView creates the handler, then starts a thread that fetches the process
 * list from a URL built from both IDs, stores it in processesList and sends an empty message. The
 * handler turns each entry into a map with four keys and binds the maps to item_process rows
 * through a SimpleAdapter.
 */
package com.zenleno.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zenleno.data.GetWebData;

import java.util.ArrayList;
import java.util.HashMap;

public class ProcessActivity extends BaseActivity {

	private Handler handler;
	private SimpleAdapter simpleAdapter;
	private ListView list_process;
	private ArrayList<com.zenleno.bean.Process> processesList;
	private String ReportID;
	private String InspectID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("流程记录");
		setContentView(R.layout.activity_process);
		// initData must come first, because the thread started in initView reads InspectID and
		// ReportID.
		initData();
		initView();
	}

	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		InspectID = bundle.getString("InspectID");
		ReportID = bundle.getString("ReportID");
	}

	/** 初始化数据 */
	@Override
	protected void initBaseData() {

	}

	/** 初始化视图 */
	@Override
	protected void initView() {
		list_process = (ListView) findViewById(R.id.list_process);
		// The handler is assigned before the thread starts, so the thread's sendMessage always
		// finds it set.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
				// processesList was written by the worker thread before it sent the message, so it
				// is read only after the fetch.
				for (int i = 0; i < processesList.size(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("NodeName", processesList.get(i).NodeName);
					map.put("ProcessingDate",
							processesList.get(i).ProcessingDate);
					map.put("TransactorNames",
							processesList.get(i).TransactorNames);
					map.put("auditStateName",
							processesList.get(i).auditStateName);
					arrayList.add(map);
				}
				// Keys and view IDs pair by position: NodeName goes to tv_NodeName, ProcessingDate
				// to tv_ProcessingDate, and so on.
				simpleAdapter = new SimpleAdapter(ProcessActivity.this,
						arrayList, R.layout.item_process, new String[] {
								"NodeName", "ProcessingDate",
								"TransactorNames", "auditStateName" },
								new int[] { R.id.tv_NodeName,
								R.id.tv_ProcessingDate,
								R.id.tv_TransactorNames,
								R.id.tv_auditStateName });
				list_process.setAdapter(simpleAdapter);
			}
		};
		new Thread() {
			@Override
			public void run() {
				// With InspectID "A" and ReportID "B", the path ends in /InspectFlow/A/B.
				String urlPath = "http://service.example/Device/InspectFlow/"
						+ InspectID + "/" + ReportID;
				showLogInfo(TAG_NET_REQUEST, "获取流程记录：" + urlPath);
				processesList = GetWebData.getProcess(urlPath);
				Message message = Message.obtain();
				// The message carries nothing and the handler checks no what value; it only
				// signals that processesList is ready.
				handler.sendMessage(message);
			}
		}.start();

	}

	/** 初始化监听 */
	@Override
	protected void initEvents() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.process, menu);
		return true;
	}

}
