/*
 * Follows the home grid's rule database entry into DatabaseMainActivity's four kinds. A tapped
 * kind opens RuleListActivity, whose rows are checked as "name date" strings in display order. A
 * tapped rule then opens RuleContentActivity. The tests pin that each kind lists only its own
 * rules, newest first by full release time, and that each screen's return bar closes it. No
 * backend is used.
 */
package com.zenleno.activity.chart;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.Background;
import com.zenleno.activity.R;
import com.zenleno.activity.RuleContentActivity;
import com.zenleno.activity.RuleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMainActivityTest {

	private DatabaseMainActivity open() {
		Intent next = Background.homeItem("法规数据库");
		return Robolectric.buildActivity(DatabaseMainActivity.class, next).setup().get();
	}

	/** Taps the kind at position and opens the rule list the way the kinds screen starts it. */
	private RuleListActivity openKind(DatabaseMainActivity kinds, int position) {
		ListView list = (ListView) kinds.findViewById(R.id.lv_database);
		// The row view is null, so the kinds screen must start the rule list from the position
		// alone.
		list.performItemClick(null, position, position);
		Intent next = shadowOf(kinds).getNextStartedActivity();
		assertEquals(RuleListActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RuleListActivity.class, next).setup().get();
	}

	/** The rows of a rule list as "name date", read from the row views. */
	private List<String> rows(RuleListActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.lv_rule);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing null as convertView builds a fresh row view, so each string reflects the
			// adapter's own data for that position.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tv_rule_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_release_time)).getText());
		}
		return rows;
	}

	@Test
	public void kindsListRulesNewestFirstAndShowContent() {
		DatabaseMainActivity kinds = open();
		ListView list = (ListView) kinds.findViewById(R.id.lv_database);
		// Row 1's label pins the order of the four kinds.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("部门规章", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.tv_basedata)).getText().toString());

		RuleListActivity rules = openKind(kinds, 0);
		// The rule list's title shows the kind tapped, here position 0.
		assertEquals("法律", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
		// Dates descend, so sorting is newest first.
		assertEquals("[中华人民共和国安全生产法 2014-08-31, 中华人民共和国特种设备安全法 2013-06-29, 特种设备安全监察条例 2009-01-24]",
				rows(rules).toString());

		((ListView) rules.findViewById(R.id.lv_rule)).performItemClick(null, 1, 1);
		Intent next = shadowOf(rules).getNextStartedActivity();
		RuleContentActivity content = Robolectric.buildActivity(RuleContentActivity.class, next).setup().get();
		// Row 1 is the second rule listed above; its content must start with that rule's first
		// article.
		assertTrue(((TextView) content.findViewById(R.id.tv_content)).getText().toString()
				.startsWith("第一条 为了加强特种设备安全工作"));

		// Each return bar closes only its own screen, content first and then the list.
		content.findViewById(R.id.rlay_return).performClick();
		assertTrue(content.isFinishing());
		rules.findViewById(R.id.rlay_return).performClick();
		assertTrue(rules.isFinishing());
	}

	@Test
	public void eachKindHoldsOnlyItsRulesOrderedByFullReleaseTime() {
		DatabaseMainActivity kinds = open();
		// Kind 1 holds just these two rules, so rules of other kinds are filtered out.
		assertEquals("[特种设备作业人员监督管理办法 2011-05-03, 特种设备事故报告和调查处理规定 2009-07-03]",
				rows(openKind(kinds, 1)).toString());
		// two notices of the same day: the one released later that day comes first
		assertEquals("[关于做好电梯应急处置平台建设工作的通知 2016-04-12, 关于进一步加强电梯安全工作的通知 2016-04-12, "
				+ "关于开展特种设备安全大检查的通知 2015-09-08]", rows(openKind(kinds, 2)).toString());
		// Kind 3 shows the same newest-first order for the remaining kind.
		assertEquals("[电梯维护保养规则 2017-02-20, 起重机械定期检验规则 2016-10-10]", rows(openKind(kinds, 3)).toString());
	}
}
