/*
 * Tests the equipment statistics screen. open is public and static so other test classes can reach
 * a loaded screen: it starts from the home grid item, runs setup and settles before returning. The
 * table must hold a label column and one column per equipment type, each read as a Map by key. The
 * bar chart must carry each type's overdue count at its own x index. Other tests cover a failed
 * fetch, the unit-name and all-devices searches that open ResultInfoActivity, and the refusal of a
 * blank unit name.
 */
package com.zenleno.activity.chart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.fragment.Fragment_StateMentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StateMentActivityTest extends BackendTestCase {

	/** Opens the statistics screen from its item on the home grid, its data loaded. */
	public static StateMentActivity open() throws Exception {
		Intent next = Background.homeItem("设备信息");
		// setup() runs the activity through create, start and resume before the data is settled
		// below.
		StateMentActivity screen = Robolectric.buildActivity(StateMentActivity.class, next).setup().get();
		Background.settle();
		return screen;
	}

	@Test
	public void statisticsShowTheCountsPerTypeInTableAndChart() throws Exception {
		StateMentActivity screen = open();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_statementcontent).getVisibility());
		ListAdapter table = ((GridView) screen.findViewById(R.id.gv_gridview)).getAdapter();
		// Six items: the label column first, then one column for each of the five equipment types.
		assertEquals(6, table.getCount());
		String[][] columns = { { "名称", "定检率", "超期未检", "一次检\n验合格", "安装中" },
				{ "电梯", "60.0%", "2", "75.0%", "1" }, { "锅炉", "100.0%", "0", "100.0%", "0" },
				{ "起重机械", "50.0%", "1", "66.7%", "0" }, { "场(厂\n)内专用机动车辆", "100.0%", "0", "100.0%", "1" },
				{ "压力容器", "50.0%", "1", "50.0%", "0" } };
		// Keys are in the same order as each inner array, so columns[i][k] is the expected value
		// of item i under keys[k]; e.g. item 1 under "SJYJS" must be "60.0%".
		String[] keys = { "name", "SJYJS", "YDJS", "DQYFDJS", "AZZ" };
		for (int i = 0; i < columns.length; i++) {
			Map<?, ?> column = (Map<?, ?>) table.getItem(i);
			for (int k = 0; k < keys.length; k++) {
				// Labels may hold a line break, as in "一次检\n验合格", and must match exactly, break
				// included.
				assertEquals(columns[i][k], column.get(keys[k]));
			}
		}
		BarChart chart = (BarChart) ((LinearLayout) screen.findViewById(R.id.eq_barchar)).getChildAt(0);
		// The chart labels are shorter than the table names, e.g. "机械" for "起重机械" and "容器" for
		// "压力容器".
		assertEquals("[电梯, 锅炉, 机械, 车辆, 容器]", chart.getData().getXVals().toString());
		BarDataSet bars = chart.getData().getDataSets().get(0);
		// These are the YDJS values of the five type columns in the same order: 2, 0, 1, 0, 1.
		float[] overdue = { 2, 0, 1, 0, 1 };
		for (int i = 0; i < overdue.length; i++) {
			assertEquals(overdue[i], bars.getYVals().get(i).getVal(), 0);
			// The x index of each bar must equal its position, so bar i lines up with label i.
			assertEquals(i, bars.getYVals().get(i).getXIndex());
		}
	}

	@Test
	public void aFailedFetchEndsTheLoadingWithAFailureToast() throws Exception {
		backend.register("SpecialEquipment.ashx", null); // answers 404
		StateMentActivity screen = open();
		// With the endpoint failing, the loading dialog must still be closed and the content
		// shown, with only the toast telling of the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_statementcontent).getVisibility());
		assertEquals("获取数据失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchByUnitAndAllOpenTheEquipmentList() throws Exception {
		StateMentActivity screen = open();
		((EditText) screen.findViewById(R.id.et_textstate)).setText(" 第一中心医院 ");
		screen.findViewById(R.id.bt_state).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals("第一中心医院", search.getStringExtra("ed_state"));
		ListView rows = list(search);
		assertEquals("加载完成！", ShadowToast.getTextOfLatestToast());
		// The unit has three matching devices, plus one further row; the all-devices list below
		// has the same surplus, 10 + 1.
		assertEquals(3 + 1, rows.getCount());
		int[] ids = { R.id.tv_RegCode, R.id.tv_UnitName, R.id.tv_DeviceAddress, R.id.tv_DeviceName, R.id.tv_Device_jyrq,
				R.id.tv_DeviceAddr, R.id.tv_Device_state, R.id.tv_Device_phone, R.id.tv_Device_ZZDW };
		String[] values = { "31101201162017090003", "天津市第一中心医院", "天津市南开区复康路24号", "病床电梯", "2031-09-05",
				"门诊楼3号梯", "在用", "022-23626600", "通力电梯有限公司" };
		for (int i = 0; i < ids.length; i++) {
			// Row 0 must show every listed field of the first matching device, checked view by
			// view against values[i].
			assertEquals(values[i], Fragment_StateMentTest.field(rows, 0, ids[i]));
		}
		assertEquals("燃气蒸汽锅炉", Fragment_StateMentTest.field(rows, 2, R.id.tv_DeviceName));
		screen.findViewById(R.id.bt_alldevice).performClick();
		Intent all = shadowOf(screen).getNextStartedActivity();
		// The all-devices search sends no "ed_state" extra at all, rather than an empty one.
		assertNull(all.getStringExtra("ed_state"));
		assertEquals(10 + 1, list(all).getCount());
	}

	private static ListView list(Intent intent) throws Exception {
		assertEquals(ResultInfoActivity.class.getName(), intent.getComponent().getClassName());
		// Both searches must set extra "a" to 1; 0 is only the fallback default, so a missing
		// extra fails here.
		assertEquals(1, intent.getIntExtra("a", 0));
		ResultInfoActivity list = Robolectric.buildActivity(ResultInfoActivity.class, intent).setup().get();
		// The result list is read after settling, so its rows come from the backend answer for
		// this intent.
		Background.settle();
		return (ListView) list.findViewById(R.id.list_result);
	}

	@Test
	public void emptyUnitNameIsRefused() throws Exception {
		StateMentActivity screen = open();
		((EditText) screen.findViewById(R.id.et_textstate)).setText("   ");
		screen.findViewById(R.id.bt_state).performClick();
		assertEquals("请输入使用单位名称", ShadowToast.getTextOfLatestToast());
		// No activity may be started when the name is refused.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
