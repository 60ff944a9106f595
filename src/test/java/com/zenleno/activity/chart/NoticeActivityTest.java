package com.zenleno.activity.chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.Notice_Item;
import com.zenleno.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest extends BackendTestCase {

	@Test
	public void listsTitleDateAndRecipientAndTapOpensTheNotice() throws Exception {
		// as Fragment_Notice starts it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class);
		intent.putExtras(new Bundle());
		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
		Background.settle();
		ListView list = (ListView) activity.findViewById(R.id.lv_noticeall);
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("2016年第一季度特种设备安全状况公告",
				((TextView) row.findViewById(R.id.tv_notictitle)).getText().toString());
		assertEquals("2016-03-06", ((TextView) row.findViewById(R.id.tv_noticetime)).getText().toString());
		assertEquals("全体用户", ((TextView) row.findViewById(R.id.tv_noticename)).getText().toString());
		list.performItemClick(row, 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Notice_Item.class.getName(), next.getComponent().getClassName());
		assertEquals("N003", next.getStringExtra("NoticeId"));
	}
}
