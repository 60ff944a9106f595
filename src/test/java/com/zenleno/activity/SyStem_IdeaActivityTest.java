/*
 * Tests the feedback form against the test backend. The form is reached from the home screen's
 * rb_nine tab through the ll_idea row. A valid send stores the opinion and contact in the
 * backend's system advice array and closes the form. The rules check the opinion first, then a
 * missing contact, then the contact format. send() builds a new form for each attempt, fills both
 * fields, taps send, settles, and returns the latest toast.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.widget.EditText;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;

import org.json.JSONArray;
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
public class SyStem_IdeaActivityTest extends BackendTestCase {
	/**
	 * Holds the last form send() built, so tests can check whether that attempt closed it.
	 */
	private SyStem_IdeaActivity form;

	private String send(Intent intent, String idea, String contact) throws Exception {
		form = Robolectric.buildActivity(SyStem_IdeaActivity.class, intent).setup().get();
		((EditText) form.findViewById(R.id.ed_ideat)).setText(idea);
		((EditText) form.findViewById(R.id.ed_ideaphone)).setText(contact);
		form.findViewById(R.id.bt_ideat).performClick();
		Background.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	private JSONArray stored() throws Exception {
		return backend.data().getJSONObject("system").getJSONArray("advice");
	}

	@Test
	public void feedbackRowOpensTheFormWhichSendsItAndCloses() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The rb_nine tab must be shown and settled before its ll_idea row can be clicked.
		home.findViewById(R.id.rb_nine).performClick();
		Background.settle();
		home.findViewById(R.id.ll_idea).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(SyStem_IdeaActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("上传成功", send(intent, "电梯维保记录查询太慢，希望优化&提速", "zhang.wei@tjzj.cn"));
		assertTrue(form.isFinishing());
		// The backend already holds one advice entry (see the length check below), so the new one
		// is at index 1. The '&' in the opinion must arrive unchanged.
		assertEquals("电梯维保记录查询太慢，希望优化&提速", stored().getJSONObject(1).getString("Advice"));
		assertEquals("zhang.wei@tjzj.cn", stored().getJSONObject(1).getString("Connetion"));
	}

	@Test
	public void opinionAndAMailPhoneOrQQContactAreRequired() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyStem_IdeaActivity.class);
		// Checks run in order: an empty opinion is reported even though the contact 12345 is
		// valid.
		assertEquals("请填写意见", send(intent, "", "12345"));
		// A contact of only spaces counts as missing, not as badly formatted.
		assertEquals("请填写联系方式", send(intent, "建议增加夜间模式", "  "));
		// An unfinished mail address is rejected.
		assertEquals("填写联系的格式不正确！", send(intent, "建议增加夜间模式", "zhang@"));
		// 01234 is rejected while 12345 later passes, so a leading zero fails the number format.
		assertEquals("填写联系的格式不正确！", send(intent, "建议增加夜间模式", "01234"));
		assertFalse(form.isFinishing());
		// None of the four rejected attempts stored anything.
		assertEquals(1, stored().length());
		assertEquals("上传成功", send(intent, "建议增加夜间模式", "13812345678"));
		assertEquals("上传成功", send(intent, "建议增加夜间模式", "12345"));
		// The 11-digit phone and the short number each added one entry, bringing the total to 3.
		assertEquals(3, stored().length());
	}
}
