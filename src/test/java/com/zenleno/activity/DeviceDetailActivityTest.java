/*
 * Drives the device screens end to end against the BackendServer. openDetail opens the device list
 * through Fragment_StateMentTest, taps a row, builds DeviceDetailActivity from the Intent that the
 * tap recorded, and settles its loads. The tests cover the grouped device fields and inspection
 * records, one record's detail and its process steps, the extra carried by a repeated
 * notification, and the EquipmentXQActivity summary built from a row. Every expected value depends
 * on the data the BackendServer serves.
 */
package com.zenleno.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.fragment.Fragment_StateMentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest extends BackendTestCase {

	/** The detail of the list's row at position, opened by a tap on it. */
	private static DeviceDetailActivity openDetail(int position) throws Exception {
		ResultInfoActivity list = Fragment_StateMentTest.openList(null);
		ListView rows = Fragment_StateMentTest.rows(list);
		// getChildAt supplies the row view on screen for this position. The tap's Intent is only
		// recorded and is read back from the shadow below.
		rows.performItemClick(rows.getChildAt(position), position, position);
		Intent next = shadowOf(list).getNextStartedActivity();
		// Robolectric does not launch started activities, so the detail screen is built from the
		// recorded Intent. It is then settled so its background loads finish before the checks.
		DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, next).setup().get();
		Background.settle();
		return detail;
	}

	/**
	 * Rows are maps. A missing key makes toString throw NullPointerException, which fails the
	 * test.
	 */
	private static String value(ListAdapter adapter, int position, String key) {
		return ((Map<?, ?>) adapter.getItem(position)).get(key).toString();
	}

	@Test
	public void tapOnARowShowsTheDeviceAndItsInspectionRecords() throws Exception {
		DeviceDetailActivity detail = openDetail(0);
		assertEquals("SB2016000101", detail.getIntent().getStringExtra("deviceId"));
		ExpandableListView groups = (ExpandableListView) detail.findViewById(R.id.elv_msg);
		assertEquals("基本信息", groups.getExpandableListAdapter().getGroup(0));
		assertEquals("使用信息", groups.getExpandableListAdapter().getGroup(1));
		String[][] base = { { "设备名称", "乘客电梯" }, { "注册编号", "31101201162016050001" }, { "出厂编号", "CC16050001" },
				{ "使用状态", "在用" }, { "是否进口", "否" } };
		// Each field is searched for anywhere in group 0, so the check does not depend on field
		// order. The message names the field that was not found.
		for (String[] field : base) {
			boolean found = false;
			for (int i = 0; i < groups.getExpandableListAdapter().getChildrenCount(0); i++) {
				Map<?, ?> child = (Map<?, ?>) groups.getExpandableListAdapter().getChild(0, i);
				// The |= keeps found true once any child has a matching Name and Value.
				found |= field[0].equals(child.get("Name")) && field[1].equals(child.get("Value"));
			}
			assertEquals(field[0], true, found);
		}
		// Unlike group 0, this fixes a position: the second child of the usage group.
		assertEquals("天津市和平区星光商厦有限公司", ((Map<?, ?>) groups.getExpandableListAdapter().getChild(1, 1)).get("Value"));
		ListAdapter records = ((ListView) detail.findViewById(R.id.list_Record)).getAdapter();
		// Both records come from the backend. Index 1, the second record, is checked field by
		// field through its map keys.
		assertEquals(2, records.getCount());
		assertEquals("2025-05-12", value(records, 1, "InspectDate"));
		assertEquals("定期检验", value(records, 1, "InspectTypeName"));
		assertEquals("合格", value(records, 1, "InspectResult"));
		assertEquals("2031-05-18", value(records, 1, "NextInspectDate"));
		assertEquals("SQ20250002", value(records, 1, "ApplyNumber"));
		assertEquals("TJTJ-2025-0002", value(records, 1, "ReportNumber"));
	}

	@Test
	public void tapOnARecordShowsItAndItsProcess() throws Exception {
		DeviceDetailActivity detail = openDetail(1);
		ListView records = (ListView) detail.findViewById(R.id.list_Record);
		// A null view is passed; only the Intent that the tap starts is checked.
		records.performItemClick(null, 0, 0);
		Intent next = shadowOf(detail).getNextStartedActivity();
		// Comparing class names makes the check independent of the Intent's package part.
		assertEquals(DeviceDetailitemActivity.class.getName(), next.getComponent().getClassName());
		DeviceDetailitemActivity record = Robolectric.buildActivity(DeviceDetailitemActivity.class, next).setup().get();
		ListAdapter fields = ((ListView) record.findViewById(R.id.list_Record_detail)).getAdapter();
		// Values are read by position, so the check covers the order of the record's detail rows
		// as well as their contents.
		String[] values = { "SQ20240003", "JY202400303", "TJTJ-2024-0003", "2024-06-18", "2025-06-20", "定期检验",
				"复检合格", "王建国", "70103" };
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], value(fields, i, "Value"));
		}
		record.findViewById(R.id.bt_process).performClick();
		Intent flow = shadowOf(record).getNextStartedActivity();
		ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, flow).setup().get();
		// The process list loads in the background after the screen is built, so settle must run
		// before the steps are read.
		Background.settle();
		ListAdapter steps = ((ListView) process.findViewById(R.id.list_process)).getAdapter();
		assertEquals(3, steps.getCount());
		assertEquals("受理", value(steps, 0, "NodeName"));
		assertEquals("2024-06-18 14:30", value(steps, 1, "ProcessingDate"));
		assertEquals("张伟,马超", value(steps, 1, "TransactorNames"));
		assertEquals("已通过", value(steps, 2, "auditStateName"));
	}

	@Test
	public void aSecondNotificationForTheSameScreenOpensItWithItsOwnExtra() throws Exception {
		DeviceDetailActivity detail = openDetail(0);
		// The test expects the notification with id 0 to carry the second call's "to" extra. So
		// repeated PushNotification calls must reuse that id, and its PendingIntent must hold the
		// latest extras instead of the first.
		detail.PushNotification(R.drawable.ic_launcher, "通知", "一", Notice_Item.class, "N001");
		detail.PushNotification(R.drawable.ic_launcher, "通知", "二", Notice_Item.class, "N004");
		Notification shown = shadowOf((NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		assertEquals("N004", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("to"));
	}

	@Test
	public void summaryShowsTheRowsFieldsFromItsExtras() throws Exception {
		// This list is opened with a search text. The second row's map supplies the summary's
		// extras: five keys are copied into an Intent built here.
		ListView rows = Fragment_StateMentTest.rows(Fragment_StateMentTest.openList("滨海热力"));
		Map<?, ?> row = (Map<?, ?>) rows.getAdapter().getItem(1);
		Intent intent = new Intent(rows.getContext(), EquipmentXQActivity.class);
		for (String key : new String[] { "UnitName", "DeviceName", "SCRQ", "InstallUnitName", "Location" }) {
			intent.putExtra(key, (String) row.get(key));
		}
		EquipmentXQActivity summary = Robolectric.buildActivity(EquipmentXQActivity.class, intent).setup().get();
		// ids and values are parallel arrays, compared index by index against the summary's
		// TextViews.
		int[] ids = { R.id.tv_SYDW, R.id.tv_EquipmentName, R.id.tv_SCRQ, R.id.tv_JYDW, R.id.tv_SBSYDD };
		String[] values = { "天津市滨海热力有限公司", "储气罐", "2026-05-30", "天津市特种设备监督检验技术研究院", "塘沽供热站空压站" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], ((TextView) summary.findViewById(ids[i])).getText().toString());
		}
	}
}
