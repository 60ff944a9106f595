/*
 * Shows one notice's details and lets the user download and open its attachment. onCreate binds
 * the views and reads the "NoticeId" extra. A background thread then fetches the notice record and
 * its attachment list and posts them to the handler with what=1 and what=2. The handler fills the
 * text views and stores the attachment GUID in DOWNWORD. A button click downloads url + DOWNWORD
 * into a TJCX folder on external storage, named after the button's text, then opens it as a Word
 * document. The button text is set from the attachment name by the what=2 message, so it only
 * serves as a file name after that message.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.bean.NoticeBean;
import com.zenleno.data.GetWebData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

//点击通知后响应的页面
public class Notice_Item extends Activity {
	private TextView tv_Noticename, tv_Noticefbrq, tv_Noticeitejsry,
			tv_Noticeitemyxq, tv_NoticeitemSZDWMC, tv_NoticeitemZCBH,
			tv_Noticeitemcontent;
	private ArrayList<NoticeBean> arrayList, attachments;
	private String Id;
	private Button bt_downword;
	/**
	 * Attachment GUID from the what=2 message; it stays null until then, so an early click only
	 * shows a toast.
	 */
	private String DOWNWORD;
	/**
	 * Base address; the attachment GUID is appended to it to form the download URL.
	 */
	private String url = "http://203.0.113.10:9079/JDZJ/Resource/";

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notice__item);
		// Must run before getNoticeId, because it sets Id, which the request URLs use.
		findViewById();
		getNoticeId();
		downword();

	}

	private void downword() {
		bt_downword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (DOWNWORD != null) {
					word(url + DOWNWORD);
				} else {Toast.makeText(Notice_Item.this, "暂无信息", 2000).show();}
			}
		});
	}

	private void findViewById() {
		tv_Noticename = (TextView) findViewById(R.id.tv_NoticeitemNAME);
		tv_Noticefbrq = (TextView) findViewById(R.id.tv_Noticefbrq);
		tv_Noticeitejsry = (TextView) findViewById(R.id.tv_Noticeitejsry);
		tv_Noticeitemyxq = (TextView) findViewById(R.id.tv_Noticeitemyxq);
		tv_NoticeitemSZDWMC = (TextView) findViewById(R.id.tv_NoticeitemSZDWMC);
		tv_NoticeitemZCBH = (TextView) findViewById(R.id.tv_NoticeitemZCBH);
		tv_Noticeitemcontent = (TextView) findViewById(R.id.tv_Noticeitemcontent);
		bt_downword = (Button) findViewById(R.id.bt_downword);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		Id = bundle.getString("NoticeId");

	}

	// 根据ID返回的数据发送到handler中进行数据加载
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			// what=1 carries the notice list, and only its first entry is shown. ISFABU "1" shows
			// 已发布, anything else 未发布. TYPE "0" shows 通知, anything else 公告. what=3 matches neither
			// branch, so the views keep their layout text.
			if (msg.what == 1) {
				arrayList = (ArrayList<NoticeBean>) msg.obj;
				tv_Noticename.setText(arrayList.get(0).getTITLE());
				tv_Noticefbrq.setText(arrayList.get(0).getFABUTIME());
				tv_Noticeitejsry.setText(arrayList.get(0).getRECIPIENTNAME());
				tv_Noticeitemyxq.setText(arrayList.get(0).getVALID());
				if (arrayList.get(0).getISFABU().equals("1")) {
					tv_NoticeitemSZDWMC.setText("已发布");
				} else {
					tv_NoticeitemSZDWMC.setText("未发布");
				}
				if (arrayList.get(0).getTYPE().equals("0")) {
					tv_NoticeitemZCBH.setText("通知");
				} else {
					tv_NoticeitemZCBH.setText("公告");
				}
				tv_Noticeitemcontent.setText(arrayList.get(0).getCONVENT());

			} else if (msg.what == 2) {
				// This overwrites arrayList with the attachment list. The first attachment's name
				// becomes the button label, which word() later reuses as the local file name.
				arrayList = (ArrayList<NoticeBean>) msg.obj;
				bt_downword.setText(arrayList.get(0).getADJUNCTNAME());
				DOWNWORD = arrayList.get(0).getADJUNCTGUID();
				System.out.println(DOWNWORD + "多少");
			}

		};
	};

	// 根据ID返回的URL获取数据
	private void getNoticeId() {
		new Thread() {
			public void run() {
				try {
					// Both requests run one after the other on this thread, so the notice message
					// is queued before the attachment request starts.
					arrayList = GetWebData
							.getNoticeId("http://service.example/ServiceInterface/TjtAppInterface/Notice.ashx?method=listConId&GUID="
									+ Id);

					Message msg = Message.obtain();
					msg.obj = arrayList;
					// what is 1 only for a non-null, non-empty list; otherwise it is 3, which the
					// handler ignores.
					msg.what = arrayList != null && arrayList.size() > 0 ? 1 : 3;
					handler.sendMessage(msg);

					attachments = GetWebData
							.getNoticeDownWord("http://service.example/ServiceInterface/TjtAppInterface/Notice.ashx?method=listAttach&GUID="
									+ Id);

					// A null attachment list sends what=3, so the button keeps its layout text and
					// DOWNWORD stays null.
					if (attachments != null) {
						Message ms = Message.obtain();
						ms.obj = attachments;
						ms.what = 2;
						handler.sendMessage(ms);
					} else {
						Message ms = Message.obtain();
						ms.obj = arrayList;
						ms.what = 3;
						handler.sendMessage(ms);
					}

				} catch (Exception e) {

				}

			};
		}.start();
	}

	// 下载word文件到本地
	private void word(String URL) {
		// Destination folder; the downloaded file goes here under the button's text as its name.
		File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/TJCX/");
		// Canonical paths resolve "..", so a name such as "../x.doc" resolves outside TJCX and the
		// download is refused.
		if (!isInsideFolder(folder, new File(folder, bt_downword.getText().toString()))) {
			Toast.makeText(Notice_Item.this, "下载出错，请反馈给我们！", Toast.LENGTH_SHORT).show();
			return;
		}
		FinalHttp finalHttp = new FinalHttp();
		// The target path is built the same way as the path checked above, so the check covers the
		// real write location.
		finalHttp.download(URL, Environment.getExternalStorageDirectory().getPath() + "/TJCX/"
				+ bt_downword.getText().toString(), new AjaxCallBack<File>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long count, long current) {
				System.out.println(current + "~~~");
				super.onLoading(count, current);
			}

			@Override
			public void onSuccess(File t) {
				super.onSuccess(t);
				// This check runs once the download has finished writing the file.
				File file = new File(getSDPath() + "/TJCX/"
						+ bt_downword.getText().toString());
				// onSuccess rebuilds the path through getSDPath rather than using the File
				// argument, so both paths name the same file only while the storage root is
				// unchanged.
				Log.e("msg", "file exsit：" + file.getPath());
				if (file.exists()) {
					Uri path = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The file is handed to a viewer as a Word document whatever its actual name
					// or extension.
					intent.setDataAndType(path, "application/msword");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(Notice_Item.this, "下载出错，请反馈给我们！", Toast.LENGTH_SHORT).show();
					}

				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}

		});

	}

	private boolean isInsideFolder(File folder, File target) {
		try {
			// The trailing separator stops a sibling such as ".../TJCX2/a" from passing as inside
			// ".../TJCX". Without it, a plain prefix match would accept it.
			String folderPath = folder.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(folderPath);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so the caller refuses the
			// download.
			return false;
		}
	}

	/**
	 * Returns the external storage root when the media state is MEDIA_MOUNTED; otherwise sdDir
	 * stays null.
	 */
	private String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		}
		Log.e("msg", "sdCard:" + sdDir.toString());
		return sdDir.toString();
	}
}
