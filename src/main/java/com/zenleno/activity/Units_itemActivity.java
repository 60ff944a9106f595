/*
 * Shows one unit's details on two swipeable pages: an expandable list of basic and contact
 * information, and a list of the unit's registered devices. onCreate reads UnitID from the intent,
 * shows a progress dialog, builds both pages and starts a worker thread that makes three web
 * requests in order. The thread fills baseDataList and contactList, then posts the device list to
 * handler. On the main thread, handler attaches DeviceMsgAdapter to the first page and a
 * SimpleAdapter to the second.
 */
package com.zenleno.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenleno.R;
import com.zenleno.bean.Company;
import com.zenleno.bean.Contact;
import com.zenleno.bean.DeviceBaseData;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.MyOnPageChangeListener;
import com.zenleno.utils.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Units_itemActivity extends BaseActivity {
	private String UnitID;
	private LayoutInflater inflater;
	private ExpandableListView elvDevice;
	private ListView lvDevice;
	/**
	 * Each map holds a "Name" and a "Value" entry. The worker thread assigns these lists, and
	 * DeviceMsgAdapter reads them when it builds its child rows.
	 */
	private List<Map<String,String>> baseDataList;
	private List<Map<String,String>> contactList;
	private DeviceBaseData baseData;
	private Company company;
	private Contact contact;
	private ArrayList<DeviceBaseData> devicedatalist;

	private TextView tvP1, tvP2;	// 两个页卡的标题
	private ImageView ivCursor;		// 页卡下面的游标图片
	/**
	 * Nothing in the shown code assigns currPage, so it stays 0 and the pager opens on the first
	 * page.
	 */
	private int currPage; 			// 页卡编号
	private DeviceOnpageChangeListener pcListener;
	
	private String deviceId;
	private String categoryId;
	private DeviceMsgAdapter deviceMsgAdapter;
	private SimpleAdapter simpleAdapter;
	/**
	 * The length of groupLeft sets the group count, so adding a title here also needs a matching
	 * case in getChildrenCount and getChild.
	 */
	private String[] groupLeft = {"基本信息", "联系人信息"};
	private String[] groupRight = {"设备信息"};
	private List<Map<String,String>> propertyList;
	private ProgressDialog progressDialog;
	private List<View> viewList;// Pager列表
	private ViewPager vpDevice;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_units_items);//自定义的布局文件
		// getExtras() must hold "UnitID". Its value is appended to the query of each of the three
		// requests.
		UnitID = getIntent().getExtras().getString("UnitID");
		// The dialog is cancelable so the user can dismiss it by hand. Otherwise it is cancelled
		// from the worker thread or from handler.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("获取数据中");
		progressDialog.show();
		// initView must run before getDeviceData, because the handler writes into elvDevice and
		// lvDevice, which are created here.
		initView();
		initEvents();
		getDeviceData();
	}
	
	@Override
	protected void initView() {
	    vpDevice = (ViewPager) findViewById(R.id.vp_device);
	    
	    ivCursor = (ImageView) findViewById(R.id.iv_cursor);
	    // The 2 must match the number of views added to viewList below, because the cursor moves
	    // between that many title positions.
	    pcListener = new DeviceOnpageChangeListener(2, ivCursor);
	    pcListener.initCursorPos(this);
	    
	    tvP1 = (TextView) findViewById(R.id.tv_p1);
	    tvP2 = (TextView) findViewById(R.id.tv_p2);
	    // Tapping a title moves the pager to page 0 or page 1, which are the indexes of viewP1 and
	    // viewP2 in viewList.
	    tvP1.setOnClickListener(pcListener.new PagerClickListener(0, vpDevice));
	    tvP2.setOnClickListener(pcListener.new PagerClickListener(1, vpDevice));
	    
	    inflater = LayoutInflater.from(this); 
	    // 引入pager的布局
	    View viewP1 = inflater.inflate(R.layout.pager_expandable, null);
	    elvDevice = (ExpandableListView) viewP1.findViewById(R.id.elv_msg);
	    View viewP2 = inflater.inflate(R.layout.units_devicelistview, null);
	    lvDevice = (ListView) viewP2.findViewById(R.id.units_deviceslist);
	    
	    //填充ViewPager的数据适配器
	    viewList = new ArrayList<View>();
	    viewList.add(viewP1);
	    viewList.add(viewP2);
	    // The order in viewList sets the page indexes: 0 is the expandable info list and 1 is the
	    // device list.
	    vpDevice.setAdapter(new MyPagerAdapter(viewList));
	    vpDevice.setCurrentItem(currPage);
	    vpDevice.setOnPageChangeListener(pcListener);
	}

	 
	// 初始化Actionbar
	@Override
	protected void customActionBar() {
		super.customActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
	}
	
	@Override
	protected void initEvents() {
	}
	
	
	// 为viewpager设置监听器
	private class DeviceOnpageChangeListener extends MyOnPageChangeListener {

		public DeviceOnpageChangeListener(int pageCount, ImageView cursor) {
			super(pageCount, cursor);
		}
		
		// 监听到Pager改变事件
		@Override
		public void onPageSelected(int index) {
			super.onPageSelected(index);
		}
		
	}
	
	
	// 自定义的可展开列表的适配器
	private class DeviceMsgAdapter implements ExpandableListAdapter {

		/**
		 * Observers are ignored, so this adapter can't report changes. Each time data arrives,
		 * handler builds a new adapter instead.
		 */
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {}

		@Override
		public int getGroupCount() {
			// Two groups, "基本信息" and "联系人信息", backed by baseDataList and contactList in that order.
			return groupLeft.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			int count = 0;
			// Group 0 reads baseDataList and group 1 reads contactList. Any other index has no
			// children.
			switch (groupPosition) {
			case 0:
				count = baseDataList.size();
				break;
			case 1:
				count = contactList.size();
				break;
			}
			return count;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupLeft[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			Object object;
			switch (groupPosition) {
			case 0:
				object = baseDataList.get(childPosition);
				break;
			case 1:
				object = contactList.get(childPosition);
				break;	
			default:
				// This branch can't be reached while getGroupCount returns two, since the list
				// only asks for groups 0 and 1.
				object = 0;
				break;
			}
			return object;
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
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			String item = (String) getGroup(groupPosition);
			// convertView is not reused, so every call inflates a new row view.
			View view = inflater.inflate(R.layout.adapter_elv_group_detail, null);
			TextView tv = (TextView) view.findViewById(R.id.tv_group_item);
			tv.setText(item);
			return view;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
			@SuppressWarnings("unchecked")
			Map<String,String> item = (Map<String,String>) getChild(groupPosition, childPosition);
			View view = inflater.inflate(R.layout.adapter_elv_child_detail, null);
			
			TextView tvItem = (TextView) view.findViewById(R.id.tv_device_item);
			TextView tvValue = (TextView) view.findViewById(R.id.tv_device_value);
			View vTopLine = view.findViewById(R.id.v_top_line);
			// Only the first child of each group shows the top line, which gives one separator
			// line under each group header.
			if (childPosition == 0) {
				vTopLine.setVisibility(View.VISIBLE);
			} else {
				vTopLine.setVisibility(View.GONE);
			}
			tvItem.setText(item.get("Name"));
			tvValue.setText(item.get("Value"));
			tvItem.setTextSize(17);
			tvValue.setTextSize(17);
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public void onGroupExpanded(int groupPosition) {
		}

		@Override
		public void onGroupCollapsed(int groupPosition) {
		}

		@Override
		public long getCombinedChildId(long groupId, long childId) {
			return 0;
		}

		@Override
		public long getCombinedGroupId(long groupId) {
			return 0;
		}
	}


		// 数据获取完成后更新界面
		@SuppressLint("HandlerLeak")
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 更新界面
				deviceMsgAdapter = new DeviceMsgAdapter();
				// The adapter takes its child counts from baseDataList and contactList, so it must
				// only be attached after both are assigned.
				elvDevice.setAdapter(deviceMsgAdapter);

				// Every group is expanded up front, so all rows are visible without a tap.
				for (int i =0 ;i < deviceMsgAdapter.getGroupCount(); i++) {
					elvDevice.expandGroup(i);
				}
				// Runs on the main thread after the background thread has finished all three
				// requests, so baseDataList and contactList are already set when the adapter reads
				// them.
				devicedatalist = (ArrayList<DeviceBaseData>) msg.obj;
				// If the list is null or empty, the device page gets no adapter. In that case the
				// dialog is not cancelled here, though the worker thread may already have
				// cancelled it.
				if (devicedatalist != null && devicedatalist.size() > 0) {
					ArrayList<HashMap<String, Object>> deviceInfoList = new ArrayList<HashMap<String, Object>>();
					// Each DeviceBaseData becomes one map. The keys match the from-array passed to
					// SimpleAdapter, where the key at index i fills the view id at index i, so
					// "SBXH" goes to tv_unitsitem_SBXH.
					for(int i=0;i<devicedatalist.size();i++) {
						HashMap<String, Object>value = new HashMap<String, Object>();
						value.put("SBZCBH",devicedatalist.get(i).getSBZCBH());
						value.put("SBDL_DM",devicedatalist.get(i).getSBDL_DM());
						value.put("SBXH",devicedatalist.get(i).getSBXH());
						value.put("CQDWMC",devicedatalist.get(i).getCQDWMC());
						value.put("ZZDWMC",devicedatalist.get(i).getZZDWMC());
						value.put("SYDWMC",devicedatalist.get(i).getSYDWMC());
						value.put("SYZBH",devicedatalist.get(i).getSYZBH());
						deviceInfoList.add(value);
					}

					simpleAdapter = new SimpleAdapter(Units_itemActivity.this, deviceInfoList, R.layout.item_units_record1,
							new String[]{"SBZCBH","SBDL_DM","SBXH","CQDWMC","ZZDWMC","SYDWMC","SYZBH"},
							new int[]{R.id.tv_unitsitem_SBZCBH,R.id.tv_unitsitem_SBDL_DM,R.id.tv_unitsitem_SBXH,R.id.tv_unitsitem_CQDWMC,R.id.tv_unitsitem_ZZDWMC,R.id.tv_unitsitem_SYDWMC,R.id.tv_unitsitem_SYZBH});
					lvDevice.setAdapter(simpleAdapter);

					if (deviceInfoList != null) {
						// Dismisses the dialog once the device rows are bound.
						progressDialog.cancel();
					}
				}
			}
		};

	/**
	 * The requests are blocking, so they run on a worker thread; Android does not allow network
	 * calls on the main thread. The order is unit info, then contacts, then devices, and the
	 * message is sent only after all three have returned.
	 */
	private void getDeviceData() {
		new Thread() {
			public void run() {
				try {
					//企业基本信息
					String unitsurl="http://cx.units.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listUnit&SYS_ID="+UnitID;
					company=GetWebData.getUnits(unitsurl);
					System.out.println(unitsurl + "--------");
					baseDataList = company.getUnits();

					//联系人信息
					String unitLinkmanNameurl="http://cx.units.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listUnit&SYS_ID="+UnitID;
					contact=GetWebData.getUnitLinkmanName(unitLinkmanNameurl);
					contactList=contact.getContact();

					//在册设备列表
					String unitdevice="http://cx.units.example/ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listEquitment&SYSID="+UnitID;
					System.out.println(unitdevice+"--在册设备");
					devicedatalist=GetWebData.getUnitdevice(unitdevice);
					// Message.obtain takes a message from the pool. Its obj carries the device
					// list to handleMessage, which casts it back to ArrayList<DeviceBaseData>.
					Message msg = Message.obtain();
					msg.obj = devicedatalist;
					handler.sendMessage(msg);

					// The dialog closes if at least one of the three results is non-null. For
					// example, with a null baseDataList and contactList but a non-null device
					// list, it still cancels.
					if (baseDataList != null || contactList != null || devicedatalist != null) {
						progressDialog.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(0);
					progressDialog.cancel();
				}
			}
		}.start();
	}

	@Override
	protected void initBaseData() { }



}
