/*
 * Shows one inspection record as a list of labelled name/value rows. The row values come from the
 * nine extras that DeviceDetailActivity copies from the tapped record. A button opens
 * ProcessActivity for that record, passing only its InspectID and ReportID.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDetailitemActivity extends Activity {
	private String ApplyNumber;
	private String InspectID;
	private String ReportNumber;
	private String InspectDate;
	private String NextInspectDate;
	private String InspectTypeName;
	private String InspectResult;
	private String InspectorNames;
	private String ReportID;
	private SimpleAdapter simpleAdapter;
	private List <Map <String, String>> data;
	private ListView list_Record_detail;
	private Button bt_process;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("检验记录");
		setContentView(R.layout.activity_device_detail_item);
		// initView must run first, because it fills the fields that initData turns into rows.
		initView();
		initData();
	}

	private void initData() {
		data = getDevicedata();
		// Only "Name" and "Value" are bound to views. The "tag" key each row also carries is not
		// shown, and SimpleAdapter shows a null value as empty text.
		simpleAdapter = new SimpleAdapter(this, data,
			R.layout.adapter_elv_child_detail, new String[] { "Name", "Value" },
			new int[] { R.id.tv_device_item, R.id.tv_device_value });
		list_Record_detail.setAdapter(simpleAdapter);
	}

	private void initView() {
		list_Record_detail = (ListView) findViewById(R.id.list_Record_detail);
		bt_process = (Button) findViewById(R.id.bt_process);
		// Every listed extra is read by key; an extra that is absent leaves its field null.
		Bundle bundle = getIntent().getExtras();
		ApplyNumber = bundle.getString("ApplyNumber");
		InspectID = bundle.getString("InspectID");
		ReportNumber = bundle.getString("ReportNumber");
		InspectDate = bundle.getString("InspectDate");
		NextInspectDate = bundle.getString("NextInspectDate");
		InspectTypeName = bundle.getString("InspectTypeName");
		InspectResult = bundle.getString("InspectResult");
		InspectorNames = bundle.getString("InspectorNames");
		ReportID = bundle.getString("ReportID");

		bt_process.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DeviceDetailitemActivity.this,
					ProcessActivity.class);
				Bundle bundle = new Bundle();
				// Only these two identifiers are forwarded, and the other record fields are not
				// passed on.
				bundle.putString("InspectID", InspectID);
				bundle.putString("ReportID", ReportID);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

	/**
	 * Builds nine rows in a fixed display order, each pairing a Chinese label with one record
	 * value and its extra key.
	 */
	public List <Map <String, String>> getDevicedata() {
		List <Map <String, String>> list = new ArrayList <Map <String, String>>();
		list.add(getItem("申请单号", ApplyNumber, "ApplyNumber"));
		list.add(getItem("业务流水号", InspectID, "InspectID"));
		list.add(getItem("报告编号", ReportNumber, "ReportNumber"));
		list.add(getItem("检验时间", InspectDate, "InspectDate"));
		list.add(getItem("下检日期", NextInspectDate, "NextInspectDate"));
		list.add(getItem("检验类型", InspectTypeName, "InspectTypeName"));
		list.add(getItem("结论", InspectResult, "InspectResult"));
		list.add(getItem("检验员", InspectorNames, "InspectorNames"));
		list.add(getItem("报告ID", ReportID, "ReportID"));
		return list;
	}

	private Map <String, String> getItem(String name, String value, String tag) {
		Map <String, String> map = new HashMap <String, String>();
		map.put("Name", name);
		map.put("Value", value);
		map.put("tag", tag);
		return map;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.device_detail_item, menu);
		return true;
	}

}
