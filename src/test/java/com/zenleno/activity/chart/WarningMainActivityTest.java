/*
 * Robolectric tests for the safety-warning chart screen, which loads its statistics from the
 * BackendTestCase backend as soon as it is created. open() builds the activity from the Intent of
 * the home item and settles it, so every test asserts on a fully loaded screen. click() fills an
 * optional search box, presses a button and hands back whatever Intent that produced. cell() reads
 * one column of the statistics grid. The tests cover the loaded grid and charts, a failed fetch,
 * the percentage texts, an empty certificate list, the refusal of blank keywords and the extras
 * passed on to ResultInfoActivity.
 */
package com.zenleno.activity.chart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarningMainActivityTest extends BackendTestCase {

	/** Opens the screen from the home grid's 安全预警 item and waits for its data. */
	static WarningMainActivity open() throws Exception {
		Intent next = Background.homeItem("安全预警");
		WarningMainActivity activity = Robolectric.buildActivity(WarningMainActivity.class, next).setup().get();
		// Settling runs only after setup() has returned, because the fetch starts during creation;
		// without it the grid and charts would be read before their data arrived.
		Background.settle();
		return activity;
	}

	/** Clicks the button and returns the Intent it starts (null when none). */
	static Intent click(WarningMainActivity activity, int box, String text, int button) {
		// A box of 0 means the button has no text field, as for 全部 below; in that case text is
		// ignored and may be null.
		if (box != 0) {
			((EditText) activity.findViewById(box)).setText(text);
		}
		activity.findViewById(button).performClick();
		// getNextStartedActivity removes the Intent it returns, so each click is read only once;
		// null means the click started nothing, which the blank-keyword test relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String cell(GridView grid, int row, int id) {
		// Column 0 maps to "name", 1 to "sl" and any other value to "bfb"; row 0 is the header
		// row, so reading it returns the column titles, as the first test shows.
		return (String) ((Map<?, ?>) grid.getAdapter().getItem(row)).get(id == 0 ? "name" : id == 1 ? "sl" : "bfb");
	}

	@Test
	public void openingFillsGridChartsAndClosesTheDialog() throws Exception {
		WarningMainActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.gy_warning);
		// Five items are one header row plus four unit-type rows.
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals("单位类型 数量 百分比", cell(grid, 0, 0) + " " + cell(grid, 0, 1) + " " + cell(grid, 0, 2));
		assertEquals("使用单位 6", cell(grid, 1, 0) + " " + cell(grid, 1, 1));
		BarChart bar = (BarChart) ((LinearLayout) activity.findViewById(R.id.ll_barchar)).getChildAt(0);
		assertEquals(6, bar.getData().getXVals().size());
		// The data set label carries the total over all six bars.
		assertEquals("总共12", bar.getData().getDataSets().get(0).getLabel());
		PieChart pie = (PieChart) ((LinearLayout) activity.findViewById(R.id.ll_piechart2)).getChildAt(0);
		assertEquals(4, pie.getData().getDataSets().get(0).getYVals().size());
		// With certificate rows present, the no-data text stays hidden; the empty-certificate test
		// checks the opposite case.
		assertEquals(View.GONE, activity.findViewById(R.id.tv_piechart2_nodatawaring).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_warningcontent).getVisibility());
		// The latest dialog is the loading dialog, and it must be closed once the data has been
		// shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aFailedFetchEndsTheLoadingWithAFailureToast() throws Exception {
		backend.register("EquipmentWarn.ashx", null); // answers 404
		WarningMainActivity activity = open();
		// Even when the fetch fails, the dialog is closed and the content is made visible, so the
		// screen does not stay stuck behind the loading state.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_warningcontent).getVisibility());
		assertEquals("获取数据失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void percentagesOfGridBarTextsAndPieLabels() throws Exception {
		WarningMainActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.gy_warning);
		// Each row's percentage is its share of the grid total: the counts 6, 3, 2 and 1 add up to
		// 12, so 6 of 12 gives 50% and 2 of 12 gives 16.67%, rounded to two decimals.
		assertEquals(Arrays.asList("50%", "25%", "16.67%", "8.33%"), Arrays.asList(cell(grid, 1, 2),
				cell(grid, 2, 2), cell(grid, 3, 2), cell(grid, 4, 2)));
		// Each bar text joins a category name with its share of the bar total 12; for example, 4
		// of 12 gives 33.33%.
		assertEquals("电梯33.33%", ((TextView) activity.findViewById(R.id.tv_text1barchart)).getText().toString());
		assertEquals("大型游乐设施8.33%", ((TextView) activity.findViewById(R.id.tv_text6barchart)).getText().toString());
		PieData pie = ((PieChart) ((LinearLayout) activity.findViewById(R.id.ll_piechart2)).getChildAt(0)).getData();
		// Pie slice labels are held in the x values, each formed as the name followed by its
		// percentage.
		assertEquals("电梯安装维修41.67%", pie.getXVals().get(0));
		// slices with a SUM under 3 carry no text
		assertEquals(Arrays.asList(true, true, false, false), pie.getIsShowText());
	}

	@Test
	public void noCertificateRowsShowTheNoDataTextInsteadOfThePie() throws Exception {
		// The data is changed before open(), because the screen fetches during creation; an empty
		// certificateWarnings array leaves the pie with no source rows.
		backend.data().put("certificateWarnings", new JSONArray());
		WarningMainActivity activity = open();
		// No chart view is added at all, rather than an empty chart.
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_piechart2)).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_piechart2_nodatawaring).getVisibility());
		// The 全部 entry for certificates is hidden together with the pie.
		assertEquals(View.GONE, activity.findViewById(R.id.ll_piechart2_allwaring).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_warningcontent).getVisibility());
	}

	@Test
	public void searchWithAnEmptyKeywordAsksForOne() throws Exception {
		WarningMainActivity activity = open();
		int[][] searches = { { R.id.et_texwarn1, R.id.bt_worksearch1 }, { R.id.et_texwarn2, R.id.bt_worksearch2 },
				{ R.id.et_texwarn3, R.id.bt_worksearch3 } };
		for (int[] search : searches) {
			// Resetting makes each pass see the toast from its own button, not one left over from
			// an earlier pass.
			ShadowToast.reset();
			// Two spaces count as empty, so the keyword is trimmed before it is checked, and no
			// screen is started.
			assertNull(click(activity, search[0], "  ", search[1]));
			assertEquals("请输入", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void buttonsOpenTheResultScreenWithTypeAndKeyword() throws Exception {
		WarningMainActivity activity = open();
		Intent all = click(activity, 0, null, R.id.bt_allwaring2);
		assertEquals(ResultInfoActivity.class.getName(), all.getComponent().getClassName());
		assertEquals(3, all.getIntExtra("a", 0));
		// The keywarn extra tells the buttons apart: 21 for this 全部 button and 30 for the third
		// search below.
		assertEquals(21, all.getIntExtra("keywarn", 0));
		Intent search = click(activity, R.id.et_texwarn3, " 电梯 ", R.id.bt_worksearch3);
		// The keyword arrives in the extra with its surrounding spaces trimmed.
		assertEquals("电梯", search.getStringExtra("waring3"));
		assertEquals(30, search.getIntExtra("keywarn", 0));
	}
}
