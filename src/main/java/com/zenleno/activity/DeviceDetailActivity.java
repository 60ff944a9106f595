/*
 * Shows one device's details on a two-page pager: an expandable list of base and usage
 * information, and a list of inspection records. onCreate shows a non-cancelable progress dialog,
 * reads the device key from the launching intent and builds both pages. It then starts a
 * background thread that fetches all data over HTTP into fields and signals handler. The handler
 * runs on the main thread, builds adapters from those fields and closes the dialog. Tapping a
 * record row opens DeviceDetailitemActivity with that row's values as extras.
 */
package com.zenleno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenleno.bean.DeviceBaseData;
import com.zenleno.bean.DeviceRecord;
import com.zenleno.bean.DeviceRecord1;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.MyOnPageChangeListener;
import com.zenleno.utils.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDetailActivity extends BaseActivity {

	/**
	 * Appended to each request URL; read from the "deviceId" extra.
	 */
	private String deviceId;
	private String categoryId;
	private LayoutInflater inflater;
	private String[] groupNames = { "基本信息", "使用信息" };
	/**
	 * Row maps with "Name" and "Value" keys for the expandable list; dataList and applyList are
	 * filled by the fetch thread, while propertyList is only reached through group 2.
	 */
	private List <Map <String, String>> propertyList, dataList, applyList, RecordList;
	private TextView tvP1, tvP2, tvP3;
	private ImageView ivCursor;
	private DeviceOnpageChangeListener pcListener;
	private ViewPager vpDevice;
	private ProgressDialog progressDialog;

	/**
	 * Never assigned in this class, so it keeps its default of 0 and the pager opens on the first
	 * page.
	 */
	private int currPage;
	private List <View> viewList;
	private ExpandableListView elvDevice;
	private DeviceBaseData baseData;
	private DeviceRecord deviceRecord;
	/**
	 * Inspection records written by the fetch thread; when null, the record page gets an empty
	 * list.
	 */
	private ArrayList <DeviceRecord1> deviceRecord1sList;
	private ListView list_Record;
	private SimpleAdapter simpleAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_base);
		progressDialog = new ProgressDialog(mContext);
		// The user cannot dismiss the dialog; only the handler cancels it, after the data has been
		// fetched.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("获取数据中");
		progressDialog.show();
		// initBaseData must run before getDeviceData, which builds its URLs from deviceId, and
		// initView must run before initEvents, which attaches a listener to list_Record.
		initBaseData();
		initView();

		initEvents();
		getDeviceData();


	}

	@Override
	protected void initBaseData() {
		// getExtras returns null when the intent carries no extras, so launching without them
		// fails at the next line.
		Bundle bundle = getIntent().getExtras();
		categoryId = bundle.getString("categoryId");
		deviceId = bundle.getString("deviceId");
		System.out.println("deviceId》》：" + deviceId);
	}

	@Override
	protected void initView() {
		vpDevice = (ViewPager) findViewById(R.id.vp_device);
		ivCursor = (ImageView) findViewById(R.id.iv_cursor);
		// A page count of 2 matches the two pages added to viewList below.
		pcListener = new DeviceOnpageChangeListener(2, ivCursor);
		pcListener.initCursorPos(this);

		tvP1 = (TextView) findViewById(R.id.tv_p1);
		tvP2 = (TextView) findViewById(R.id.tv_p2);

		// The indices passed here are the pager positions each tab title switches to, 0 for the
		// info page and 1 for the record page.
		tvP1.setOnClickListener(pcListener.new PagerClickListener(0, vpDevice));
		tvP2.setOnClickListener(pcListener.new PagerClickListener(1, vpDevice));

		inflater = LayoutInflater.from(this);
		View view1 = inflater.inflate(R.layout.pager_expandable, null);
		elvDevice = (ExpandableListView) view1.findViewById(R.id.elv_msg);
		View view2 = inflater.inflate(R.layout.pager_list, null);
		list_Record = (ListView) view2.findViewById(R.id.list_Record);
		viewList = new ArrayList <View>();
		// Page 0 is the expandable info list and page 1 is the record list; this order must match
		// the tab indices above.
		viewList.add(view1);
		viewList.add(view2);
		vpDevice.setAdapter(new MyPagerAdapter(viewList));
		vpDevice.setCurrentItem(currPage);
		vpDevice.setOnPageChangeListener(pcListener);

	}

	@Override
	protected void customActionBar() {
		super.customActionBar();
	}

	@Override
	protected void initEvents() {
		list_Record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
				Intent intent = new Intent(DeviceDetailActivity.this, DeviceDetailitemActivity.class);
				// With a SimpleAdapter the clicked item is the row's map, so each of its nine
				// key/value pairs becomes an extra under the same key that
				// DeviceDetailitemActivity reads back.
				for (Map.Entry <String, String> entry : ((Map <String, String>) parent.getItemAtPosition(position)).entrySet())
					intent.putExtra(entry.getKey(), entry.getValue());
				startActivity(intent);
			}
		});
	}

	/**
	 * Created in a field initializer without a Looper, so it is bound to the thread that
	 * constructs the activity, and handleMessage runs there rather than on the fetch thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The adapter is built only after the fetch, because getChildrenCount reads dataList
			// and applyList, which stay null until the thread assigns them.
			deviceMsgAdapter = new DeviceMsgAdapter();
			elvDevice.setAdapter(deviceMsgAdapter);
			int groupCount = deviceMsgAdapter.getGroupCount();
			// Every group is expanded up front, so both sections show their rows without a tap.
			for (int i = 0; i < groupCount; i++) {
				elvDevice.expandGroup(i);
			}
			List <HashMap <String, String>> data = new ArrayList <HashMap <String, String>>();

			if (deviceRecord1sList != null) {
				for (int i = 0; i < deviceRecord1sList.size(); i++) {
					// Each record becomes one row map with nine keys, and the values are copied as
					// they are.
					HashMap <String, String> map = new HashMap <String, String>();
					map.put("ApplyNumber", deviceRecord1sList.get(i).ApplyNumber);
					map.put("InspectDate", deviceRecord1sList.get(i).InspectDate);
					map.put("InspectID", deviceRecord1sList.get(i).InspectID);
					map.put("InspectorNames",
						deviceRecord1sList.get(i).InspectorNames);
					map.put("InspectResult",
						deviceRecord1sList.get(i).InspectResult);
					map.put("InspectTypeName",
						deviceRecord1sList.get(i).InspectTypeName);
					map.put("NextInspectDate",
						deviceRecord1sList.get(i).NextInspectDate);
					map.put("ReportID", deviceRecord1sList.get(i).ReportID);
					map.put("ReportNumber", deviceRecord1sList.get(i).ReportNumber);
					data.add(map);
				}
			}

			// Each key in the from array is bound to the view id at the same index of the to
			// array; for example, "InspectDate" fills tv_InspectDate.
			simpleAdapter = new SimpleAdapter(DeviceDetailActivity.this, data,
				R.layout.item_record1, new String[] {
					"InspectDate", "InspectTypeName", "InspectResult",
					"NextInspectDate", "ApplyNumber", "InspectID",
					"InspectorNames", "ReportID", "ReportNumber" }, new int[] {
					R.id.tv_InspectDate, R.id.tv_InspectTypeName,
					R.id.tv_InspectResult, R.id.tv_NextInspectDate,
					R.id.tv_ApplyNumber, R.id.tv_InspectID,
					R.id.tv_InspectorNames, R.id.tv_ReportID,
					R.id.tv_ReportNumber });

			list_Record.setAdapter(simpleAdapter);
			if (data != null) {
				progressDialog.cancel();
			}
		}
	};

	private void getDeviceData() {
		// The fetch runs on its own thread so that the network calls stay off the main thread.
		new Thread() {
			@Override
			public void run() {
				String baseUrl = "http://cx.service.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listEquit&id="
					+ deviceId;
				showLogInfo(TAG_NET_REQUEST, "获取设备基础信息：" + baseUrl);
				baseData = GetWebData.getDeviceBaseData(baseUrl);

				deviceRecord = GetWebData
					.getDeviceBaseData2("http://cx.service.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listEquit&id="
						+ deviceId);
				// These fields are assigned before the message is sent, so the handler finds them
				// set when it builds the adapter.
				dataList = baseData.getDatas();
				applyList = deviceRecord.getDatas2();

				String recordUrl = "http://cx.service.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listEquit&id="
					+ deviceId;
				showLogInfo(TAG_NET_REQUEST, "获取检验记录：" + recordUrl);
				deviceRecord1sList = GetWebData.getDeviceRecord1(recordUrl);
				// handleMessage never checks the message code, so any message sent to handler
				// triggers the rebuild.
				handler.sendEmptyMessage(291);

			};
		}.start();
	}

	/**
	 * Reads the activity's list fields directly. Observer registration is ignored, so it never
	 * reports changes; a fresh instance is created on each data load instead.
	 */
	private class DeviceMsgAdapter implements ExpandableListAdapter {

		public void registerDataSetObserver(DataSetObserver observer) {
		}

		public void unregisterDataSetObserver(DataSetObserver observer) {
		}

		public int getGroupCount() {
			return groupNames.length;
		}

		public int getChildrenCount(int groupPosition) {
			// groupNames has two entries, so getGroupCount never exposes group 2 and only cases 0
			// and 1 are reached.
			switch (groupPosition) {
				case 0:
					return dataList.size();
				case 1:
					return applyList.size();
				case 2:
					return propertyList.size();
				default:
					return 0;
			}
		}

		public Object getGroup(int groupPosition) {
			return groupNames[groupPosition];
		}

		public Object getChild(int groupPosition, int childPosition) {
			switch (groupPosition) {
				case 0:
					return dataList.get(childPosition);
				case 1:
					return applyList.get(childPosition);
				case 2:
					return propertyList.get(childPosition);
				default:
					return null;
			}
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return false;
		}

		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String name = (String) getGroup(groupPosition);
			// A new view is inflated on every call, and the recycled convertView is ignored.
			convertView = inflater.inflate(R.layout.adapter_elv_group_detail,
				null);
			TextView tvGroupName = (TextView) convertView
				.findViewById(R.id.tv_group_item);
			tvGroupName.setText(name);
			return convertView;
		}

		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			@SuppressWarnings ("unchecked")
			Map <String, String> map = (Map <String, String>) getChild(
				groupPosition, childPosition);
			convertView = inflater.inflate(R.layout.adapter_elv_child_detail,
				null);
			TextView tvName = (TextView) convertView
				.findViewById(R.id.tv_device_item);
			TextView tvValue = (TextView) convertView
				.findViewById(R.id.tv_device_value);
			View vTopLine = convertView.findViewById(R.id.v_top_line);
			// Only the first child of each group shows the top divider line.
			if (childPosition == 0) {
				vTopLine.setVisibility(View.VISIBLE);
			} else {
				vTopLine.setVisibility(View.GONE);
			}
			// Each child map must provide "Name" and "Value"; a missing key gives null text.
			tvName.setText(map.get("Name"));
			tvValue.setText(map.get("Value"));
			tvName.setTextSize(17);
			tvValue.setTextSize(17);
			return convertView;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning false means no child row in the info list reacts to taps.
			return false;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEmpty() {
			return false;
		}

		public void onGroupExpanded(int groupPosition) {
		}

		public void onGroupCollapsed(int groupPosition) {
		}

		public long getCombinedChildId(long groupId, long childId) {
			return 0;
		}

		public long getCombinedGroupId(long groupId) {
			return 0;
		}

	}

	/**
	 * Adds no behaviour of its own; onPageSelected only delegates to MyOnPageChangeListener.
	 */
	private class DeviceOnpageChangeListener extends MyOnPageChangeListener {

		public DeviceOnpageChangeListener(int pageCount, ImageView cursor) {
			super(pageCount, cursor);
		}

		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
		}
	}

	private DeviceMsgAdapter deviceMsgAdapter;

}
