/*
 * Checks the notice list screen, started with an empty extras bundle in the same way as its
 * caller. Once the backend answers are settled, the list must hold ten notices with the newest
 * first, and each row must show title, date and recipient. A tap on a row must start Notice_Item
 * with that notice's id.
 */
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
	public void listsNewestFirstWithTitleDateAndRecipientAndTapOpensTheNotice() throws Exception {
		// as Fragment_Notice starts it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class);
		// An empty bundle, not absent extras, so the activity gets a non-null bundle that holds no
		// keys.
		intent.putExtras(new Bundle());
		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
		// The count is checked only after Background.settle(), so ten rows are expected only then,
		// not straight after setup.
		Background.settle();
		ListView list = (ListView) activity.findViewById(R.id.lv_noticeall);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("关于征求《电梯维护保养规则》修订意见的公告", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.tv_notictitle)).getText().toString());
		// Row 1 is used for the field checks and then for the click, so the id in the started
		// intent belongs to that same notice.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("关于压力管道元件抽查结果的公告",
				((TextView) row.findViewById(R.id.tv_notictitle)).getText().toString());
		assertEquals("2016-06-22", ((TextView) row.findViewById(R.id.tv_noticetime)).getText().toString());
		assertEquals("全体用户", ((TextView) row.findViewById(R.id.tv_noticename)).getText().toString());
		// Position 1 and id 1 point at the second row, so the intent must carry that row's id,
		// "N011", under the key "NoticeId".
		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Notice_Item.class.getName(), next.getComponent().getClassName());
		assertEquals("N011", next.getStringExtra("NoticeId"));
	}
}
