/*
 * Robolectric tests for the personnel statistics screen opened from the home item 作业人员, with data
 * from the BackendTestCase backend. open() sets up the activity and settles it; text() reads a
 * TextView as a string. search() types a name, presses a button, checks that the started Intent
 * goes to ResultInfoActivity with a set to 2, and then builds and settles that result screen so a
 * test can carry on in its list. The tests cover the chart and text counts, trimming of branch
 * names, a failed fetch, name and all searches with a second search inside the list, and the
 * refusal of a blank name.
 */
package com.zenleno.activity.chart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.fragment.Fragment_WorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkMainActivityTest extends BackendTestCase {

	/** From the home screen's 作业人员 item. */
	private WorkMainActivity open() throws Exception {
		Intent intent = Background.homeItem("作业人员");
		WorkMainActivity activity = Robolectric.buildActivity(WorkMainActivity.class, intent).setup().get();
		// Settling before returning means the charts and texts already hold the server counts when
		// a test reads them.
		Background.settle();
		return activity;
	}

	private String text(WorkMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private ResultInfoActivity search(WorkMainActivity activity, String name, int button) throws Exception {
		((EditText) activity.findViewById(R.id.et_texwork)).setText(name);
		activity.findViewById(button).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Every search passes through these checks, so a button that started some other screen
		// fails here, before a result activity is built from the Intent.
		assertEquals(ResultInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("a", 0));
		// Robolectric only records started activities, so the result screen is built by hand from
		// the captured Intent.
		ResultInfoActivity result = Robolectric.buildActivity(ResultInfoActivity.class, next).setup().get();
		Background.settle();
		return result;
	}

	@Test
	public void statisticsShowServerCountsInChartsAndTexts() throws Exception {
		WorkMainActivity activity = open();
		BarChart staff = (BarChart) ((LinearLayout) activity.findViewById(R.id.llayPie)).getChildAt(0);
		// The x values are the branch names in the order the server returned them.
		assertEquals(Arrays.asList("上城区", "西湖区", "滨江", "萧山区"), staff.getData().getXVals());
		BarDataSet staffSet = staff.getData().getDataSets().get(0);
		assertEquals("总数13人", staffSet.getLabel());
		// The first bar's value, 4, matches the text "上城区分局：4"; the label carries the total of 13
		// over all bars.
		assertEquals(4f, staffSet.getYVals().get(0).getVal(), 0);
		assertEquals("上城区分局：4", text(activity, R.id.tv_textwork1));
		assertEquals("萧山区分局：3", text(activity, R.id.tv_textwork4));
		// With only four branches in the data, the fifth text stays empty.
		assertEquals("", text(activity, R.id.tv_textwork5));

		BarChart certs = (BarChart) ((LinearLayout) activity.findViewById(R.id.ll_seek)).getChildAt(0);
		assertEquals(6, certs.getData().getXVals().size());
		// The certificate chart has six categories adding up to 16.
		assertEquals("总共16", certs.getData().getDataSets().get(0).getLabel());
		assertEquals("电梯：4", text(activity, R.id.tv_textwork9));
		assertEquals("特种设备安全管理：2", text(activity, R.id.tv_textwork14));

		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_workcontent).getVisibility());
	}

	@Test
	public void aBranchNamePaddedWithSpacesIsCutAfterTrimming() throws Exception {
		// Only the first personnel record is changed, before open(), so it becomes a branch of its
		// own with a count of 1, and its name appears without the trailing spaces.
		backend.data().getJSONArray("personnel").getJSONObject(0).put("CREATEDEPTNAME", "江干   ");
		WorkMainActivity activity = open();
		BarChart staff = (BarChart) ((LinearLayout) activity.findViewById(R.id.llayPie)).getChildAt(0);
		assertEquals("江干", staff.getData().getXVals().get(0));
		assertEquals("江干：1", text(activity, R.id.tv_textwork1));
	}

	@Test
	public void aFailedFetchEndsTheLoadingWithAFailureToast() throws Exception {
		// Without the personnel endpoint, the fetch fails, yet the dialog still closes and the
		// content is shown.
		backend.register("EquipmentPeason.ashx", null); // answers 404
		WorkMainActivity activity = open();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_workcontent).getVisibility());
		assertEquals("获取数据失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchByNameOrAllListsPersonnelAndSearchesAgainInList() throws Exception {
		WorkMainActivity activity = open();
		ResultInfoActivity result = search(activity, " 张 ", R.id.bt_work);
		ListView list = (ListView) result.findViewById(R.id.lv_worklistview);
		// Subtracting 1 leaves out the list's footer row; the name search is run with spaces
		// around the name.
		assertEquals(2, list.getAdapter().getCount() - 1);
		// Fragment_WorkTest.row returns a row's fields joined with "|", which lets a single field
		// be taken out with split.
		assertEquals("杭州西奥电梯有限公司|张建国|男|330102197503121517", Fragment_WorkTest.row(list, 0));
		assertEquals("张丽萍", Fragment_WorkTest.row(list, 1).split("\\|")[1]);

		((EditText) result.findViewById(R.id.et_texworker)).setText("王志强");
		// The search inside the result screen replaces the rows with the new matches, so the list
		// is looked up again after settling.
		result.findViewById(R.id.bt_worker).performClick();
		Background.settle();
		list = (ListView) result.findViewById(R.id.lv_worklistview);
		assertEquals(1, list.getAdapter().getCount() - 1);
		assertEquals("浙江省建设机械集团有限公司|王志强|男|330108197911060612", Fragment_WorkTest.row(list, 0));

		// An empty name with the all button lists every record, 10 of them on the first page.
		list = (ListView) search(activity, "", R.id.bt_allwork).findViewById(R.id.lv_worklistview);
		assertEquals(10, list.getAdapter().getCount() - 1);
		assertEquals("李秀英", Fragment_WorkTest.row(list, 1).split("\\|")[1]);
	}

	@Test
	public void searchByNameNeedsAName() throws Exception {
		WorkMainActivity activity = open();
		((EditText) activity.findViewById(R.id.et_texwork)).setText("   ");
		// A name of spaces is refused with a toast, and no screen is started.
		activity.findViewById(R.id.bt_work).performClick();
		assertEquals("请输入作业人员姓名", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
