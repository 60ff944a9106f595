/*
 * Checks that the warning detail screen opens without error for a warning id absent from the
 * backend. For each of two keyId modes, the field that mode would fill stays empty.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Warning_ItemTest extends BackendTestCase {

	@Test
	public void aTaskOrCertificateTheServerNoLongerHasLeavesTheDetailEmpty() throws Exception {
		// keyIds and fields are paired by index: each keyId mode is checked through its own detail
		// field.
		int[] keyIds = { 21, 3 };
		int[] fields = { R.id.tv_waritemDWMC2, R.id.tv_warn3name };
		for (int i = 0; i < keyIds.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), Warning_Item.class);
			intent.putExtra("warnid", "RW2099001").putExtra("keyId", keyIds[i]);
			Warning_Item detail = Robolectric.buildActivity(Warning_Item.class, intent).setup().get();
			Background.settle();
			// Settling first ensures the empty text is the result of the finished load, not of a
			// load that has not yet run.
			assertEquals("", ((TextView) detail.findViewById(fields[i])).getText().toString());
		}
	}
}
