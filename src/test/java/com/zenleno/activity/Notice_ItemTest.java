/*
 * Tests the notice detail screen against the test backend. It covers how the fields are filled for
 * a published and an unpublished notice, and that an unknown id leaves the screen empty. It also
 * covers the attachment button: a tap downloads the file to external storage and starts a viewer,
 * and without an attachment a tap only shows a toast. open() starts the screen with the "NoticeId"
 * extra and settles background loading before returning.
 */
package com.zenleno.activity;

import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.zenleno.BackendTestCase;
import com.zenleno.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Notice_ItemTest extends BackendTestCase {

	/** As NoticeActivity starts it. */
	private Notice_Item open(String noticeId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Notice_Item.class);
		// The extra key is case-sensitive; "NoticeId" must match what the screen reads.
		intent.putExtra("NoticeId", noticeId);
		Notice_Item activity = Robolectric.buildActivity(Notice_Item.class, intent).setup().get();
		Background.settle();
		return activity;
	}

	private String text(Notice_Item activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNoticeAndNamesItsAttachment() throws Exception {
		Notice_Item activity = open("N001");
		assertEquals("关于开展2016年电梯安全专项检查的通知", text(activity, R.id.tv_NoticeitemNAME));
		assertEquals("2016-03-02", text(activity, R.id.tv_Noticefbrq));
		assertEquals("各区县质监局", text(activity, R.id.tv_Noticeitejsry));
		assertEquals("2016-12-31", text(activity, R.id.tv_Noticeitemyxq));
		assertEquals("已发布", text(activity, R.id.tv_NoticeitemSZDWMC));
		assertEquals("通知", text(activity, R.id.tv_NoticeitemZCBH));
		assertEquals("开展2016年电梯安全专项检查，请各单位按要求认真落实。", text(activity, R.id.tv_Noticeitemcontent));
		// The attachment's file name is shown as the download button's text.
		assertEquals("电梯安全专项检查方案.doc", text(activity, R.id.bt_downword));
	}

	@Test
	public void eachTapDownloadsTheAttachmentAndOpensIt() throws Exception {
		// The download path is on external storage, which must report mounted for the write to
		// happen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Notice_Item activity = open("N004");
		Button button = (Button) activity.findViewById(R.id.bt_downword);
		// The download lands in the TJCX folder of external storage under the attachment's file
		// name.
		File file = new File(Environment.getExternalStorageDirectory(), "TJCX/定期检验计划表.doc");
		// The expected contents are the second attachment's text in the backend data, compared as
		// UTF-8 bytes.
		String held = backend.data().getJSONObject("notice").getJSONArray("attachments")
				.getJSONObject(1).getString("text");
		// The second pass runs with the file already present, so a repeat tap must download again
		// and start the viewer again.
		for (int tap = 0; tap < 2; tap++) {
			button.performClick();
			Background.settle();
			assertArrayEquals(held.getBytes("UTF-8"), Files.readAllBytes(file.toPath()));
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// The viewer Intent must point at the downloaded file and carry the Word MIME type so
			// a document app can open it.
			assertEquals(file.getPath(), view.getData().getPath());
			assertEquals("application/msword", view.getType());
		}
	}

	@Test
	public void unpublishedAnnouncementIsLabelledSo() throws Exception {
		Notice_Item activity = open("N012");
		// N012's status and kind map to the unpublished and announcement labels rather than those
		// seen for N001.
		assertEquals("未发布", text(activity, R.id.tv_NoticeitemSZDWMC));
		assertEquals("公告", text(activity, R.id.tv_NoticeitemZCBH));
	}

	@Test
	public void aNoticeTheServerNoLongerHasLeavesTheScreenEmpty() throws Exception {
		assertEquals("", text(open("N999"), R.id.tv_NoticeitemNAME));
	}

	@Test
	public void withoutAttachmentATapSaysNoInformation() throws Exception {
		Notice_Item activity = open("N012");
		activity.findViewById(R.id.bt_downword).performClick();
		Background.settle();
		assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
		// With no attachment, no viewer Intent is recorded.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
