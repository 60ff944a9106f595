/*
 * Exercises the inspection form (Inspect_item) against the test backend from BackendTestCase. A
 * row tap in the screening list opens the form filled from the server record, and an unknown id
 * leaves it blank. Saving stores the edits, so reopening the form shows them. Save also validates
 * its fields in a fixed order. Every activity start or click that triggers loading is followed by
 * Background.settle(), so assertions only run once background work has finished. open() passes the
 * record id as the "inspectId" extra, the same key the list's row tap uses.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.chart.ScreeningMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Inspect_itemTest extends BackendTestCase {

	/** Opens the form with the extras the list's row tap sends. */
	private Inspect_item open(String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Inspect_item.class);
		Inspect_item form = Robolectric.buildActivity(Inspect_item.class, intent.putExtra("inspectId", id))
				.setup().get();
		// The fields are filled only after the background load finishes; asserting before settle
		// would see empty views.
		Background.settle();
		return form;
	}

	private static String text(Inspect_item form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private static boolean checked(Inspect_item form, int id) {
		return ((RadioButton) form.findViewById(id)).isChecked();
	}

	@Test
	public void rowTapOpensTheFilledForm() throws Exception {
		ScreeningMainActivity screen = Robolectric.setupActivity(ScreeningMainActivity.class);
		Background.settle();
		// Robolectric records started activities instead of launching them, so each following
		// screen is built by hand from the recorded Intent.
		screen.findViewById(R.id.bt_allinspect).performClick();
		ResultInfoActivity result = Robolectric
				.buildActivity(ResultInfoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		Background.settle();
		ListView list = (ListView) result.findViewById(R.id.lv_infpectlist);
		// The row view is null here, so only the position and id reach the list's click listener;
		// position 3 is the record asserted on the next line.
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals("YH2016004", next.getStringExtra("inspectId"));
		Inspect_item form = Robolectric.buildActivity(Inspect_item.class, next).setup().get();
		Background.settle();
		assertEquals("高新区舜华路", text(form, R.id.tv_inspectitem_unit));
		assertEquals("起重机制动器磨损超标", text(form, R.id.tv_inspectFXWT));
		// The stored handling value must be reflected as a checked radio button, not just as text.
		assertTrue(checked(form, R.id.rb_3));
		assertEquals("起重机械", ((Spinner) form.findViewById(R.id.inspect_item_spinner)).getSelectedItem());
		assertEquals("刘洋", text(form, R.id.watchdoger));
		assertTrue(checked(form, R.id.rb_unit6));
		assertEquals("现场检查，已下达监察指令书", text(form, R.id.et_watchdogsituation));
		assertEquals("起重机械运行中，起重机制动器磨损超标", text(form, R.id.et_devicesituation));
	}

	@Test
	public void aRecordTheServerNoLongerHasLeavesTheFormEmpty() throws Exception {
		// An id absent from the backend data must still open without error and leave the unit text
		// empty.
		assertEquals("", text(open("YH2099001"), R.id.tv_inspectitem_unit));
	}

	@Test
	public void saveStoresTheHandlingAndCancelCloses() throws Exception {
		Inspect_item form = open("YH2016002");
		// Starting from rb_6 makes the switch to rb_2 below a real change that the reopen can
		// detect.
		assertTrue(checked(form, R.id.rb_6));
		form.findViewById(R.id.rb_2).performClick();
		((Spinner) form.findViewById(R.id.inspect_item_spinner)).setSelection(2);
		((EditText) form.findViewById(R.id.watchdoger)).setText("赵敏");
		form.findViewById(R.id.rb_unit4).performClick();
		((EditText) form.findViewById(R.id.et_watchdogsituation)).setText("复查未整改完毕");
		((EditText) form.findViewById(R.id.et_devicesituation)).setText("安全阀已送检");
		// Settles before saving so no load is still pending when save reads the fields.
		Background.settle();
		form.findViewById(R.id.bt_save).performClick();
		Background.settle();
		// The success toast together with isFinishing shows that save closes the form after the
		// upload.
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		// Reopening reloads from the backend, so the asserts below prove the edits reached the
		// stored record and not only the views.
		form = open("YH2016002");
		assertTrue(checked(form, R.id.rb_2));
		assertEquals("电梯", ((Spinner) form.findViewById(R.id.inspect_item_spinner)).getSelectedItem());
		assertEquals("赵敏", text(form, R.id.watchdoger));
		assertTrue(checked(form, R.id.rb_unit4));
		assertEquals("复查未整改完毕", text(form, R.id.et_watchdogsituation));
		assertEquals("安全阀已送检", text(form, R.id.et_devicesituation));
		// The cancel button is reached as the second child of the save button's parent, so
		// reordering that layout breaks this step.
		ViewGroup buttons = (ViewGroup) form.findViewById(R.id.bt_save).getParent();
		buttons.getChildAt(1).performClick();
		assertTrue(form.isFinishing());
	}

	@Test
	public void saveChecksHandlingThenSupervisorThenUnitType() throws Exception {
		Inspect_item form = open("YH2016002");
		((RadioGroup) form.findViewById(R.id.rg_inspect_item1)).clearCheck();
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请选择处理形式", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.rb_1).performClick();
		((EditText) form.findViewById(R.id.watchdoger)).setText("");
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请输入", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.watchdoger)).setText("张伟");
		((RadioGroup) form.findViewById(R.id.rg_inspect_item2)).clearCheck();
		form.findViewById(R.id.bt_save).performClick();
		assertEquals("请选择单位信息", ShadowToast.getTextOfLatestToast());
		// After three rejected saves the form stays open and nothing reached the backend: the
		// second inspection record's CFJG is still empty.
		Background.settle();
		assertFalse(form.isFinishing());
		assertEquals("", backend.data().getJSONArray("inspections").getJSONObject(1).getString("CFJG"));
	}
}
