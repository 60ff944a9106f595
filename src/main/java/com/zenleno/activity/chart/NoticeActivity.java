/*
 * Fetches notices from a web service on a worker thread and lists each one's title, publish time
 * and recipient; tapping a row opens a detail screen with that notice's GUID. The thread stores
 * the result in noticeBeansList and posts it to the Handler with what = 1, and the Handler builds
 * the adapter on the main thread. Nothing is posted when the fetch returns null or an empty list,
 * so the list then stays empty.
 */
package com.zenleno.activity.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenleno.activity.Notice_Item;
import com.zenleno.activity.R;
import com.zenleno.adapter.CommonAdapter;
import com.zenleno.adapter.ViewHolder;
import com.zenleno.bean.NoticeBean;
import com.zenleno.data.GetWebData;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends Activity {
	private ListView lv_noticeall;
	private CommonAdapter<NoticeBean> adapter;

	private List<NoticeBean> noticeBeansList=new ArrayList<NoticeBean>();

	/**
	 * Created with the no-argument constructor while the activity is being built on the main
	 * thread, so handleMessage runs on that thread, where views may be changed.
	 */
	private Handler handler=new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			// Only what == 1 is handled; any other message is ignored.
			if (msg.what == 1) {
				// The list from the message replaces the field, so clicks read positions from the
				// same list the adapter shows.
				noticeBeansList = (List<NoticeBean>) msg.obj;
				adapter = new CommonAdapter<NoticeBean>(NoticeActivity.this, noticeBeansList, R.layout.notice_listitem) {
					@Override
					public void convert(ViewHolder helper, NoticeBean item) {
						helper.setText(R.id.tv_notictitle, item.getTITLE());
						helper.setText(R.id.tv_noticetime, item.getFABUTIME());
						helper.setText(R.id.tv_noticename, item.getRECIPIENTNAME());
						System.out.println(item.getCREATETIME());
						System.out.println(item.getRECIPIENTNAME());

					}
				};
				lv_noticeall.setAdapter(adapter);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call comes after super.onCreate but still before setContentView, the point it must
		// come before.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notice);
		findViewById();
		getNotice();
		// getNotice only starts the thread, so the listener is attached before any data arrives.
		// Rows, and so clicks, exist only after the adapter is set.
		getlistitem();
	}

	private void findViewById() {
		lv_noticeall=(ListView)findViewById(R.id.lv_noticeall);
	}

	private void getNotice() {
		final String url="http://cx.example/ServiceInterface/TjtAppInterface/Notice.ashx?flag=listInfo&pageindex=";
		new Thread(){
			@Override
			public void run() {
				// The network call runs on this worker thread because Android forbids network
				// access on the main thread.
				noticeBeansList = GetWebData.getNoticeAll(url);
				if(noticeBeansList!=null && noticeBeansList.size()>0)
				{
					Message msg=new Message();
					msg.obj=noticeBeansList;
					msg.what=1;
					handler.sendMessage(msg);
				}
			}
		}.start();

	}
	private void getlistitem(){
		lv_noticeall.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(NoticeActivity.this,Notice_Item.class);
				Bundle bundle = new Bundle(); //创建Bundle对象
				// The clicked position indexes noticeBeansList directly, and the notice's GUID is
				// passed under the key "NoticeId".
				bundle.putString("NoticeId",noticeBeansList.get(position).getGUID());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

}
