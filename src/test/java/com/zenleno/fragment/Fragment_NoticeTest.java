package com.zenleno.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;
import com.zenleno.activity.MainActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.chart.NoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's 通知 and 待办 tabs (Fragment_Notice, Fragment_Do). */
@RunWith(RobolectricTestRunner.class)
public class Fragment_NoticeTest extends BackendTestCase {
	private MainActivity home;

	@Before
	public void setUp() throws Exception {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ListView tab(int button, int list) throws Exception {
		home.findViewById(button).performClick();
		Background.settle();
		return (ListView) home.findViewById(list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void noticeTabListsFirstPageAndTapOpensAllNotices() throws Exception {
		ListView list = tab(R.id.rb_notice, R.id.lv_Notice);
		assertEquals(View.GONE, home.findViewById(R.id.gv_main).getVisibility());
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("关于开展2016年电梯安全专项检查的通知", text(row, R.id.tv_notictitle));
		assertEquals("2016-03-02", text(row, R.id.tv_noticetime));
		assertEquals("各区县质监局", text(row, R.id.tv_noticename));
		list.performItemClick(row, 0, 0);
		assertEquals(NoticeActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void todoTabListsNoticesAndHomeTabShowsGridAgain() throws Exception {
		ListView list = tab(R.id.rb_do, R.id.lv_Do);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("关于做好锅炉压力容器定期检验工作的通知",
				text(list.getAdapter().getView(3, null, list), R.id.tv_notictitle));
		tab(R.id.rb_home, R.id.lv_Do);
		assertEquals(View.VISIBLE, home.findViewById(R.id.gv_main).getVisibility());
		assertEquals(null, home.findViewById(R.id.lv_Do));
	}
}
