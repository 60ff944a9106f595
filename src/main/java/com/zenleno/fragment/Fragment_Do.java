/*
 * Loads the notice list from a web service on a background thread and shows it in a list. The
 * worker writes the result into the shared field and posts it to the handler with what 1. The
 * handler then attaches a new NoticeAdapter on the thread that created the fragment. A null or
 * empty result posts nothing, so the list stays empty.
 */
package com.zenleno.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenleno.activity.R;
import com.zenleno.adapter.NoticeAdapter;
import com.zenleno.bean.NoticeBean;
import com.zenleno.data.GetWebData;

import java.util.ArrayList;

/***
 * 待办页，显示通知列表
 */
public class Fragment_Do extends Fragment{
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The list is reset first, so any message other than 1 leaves an empty list rather
			// than a stale one.
			noticeBeansList = new ArrayList<NoticeBean>();
			if (msg.what == 1) {
				noticeBeansList = (ArrayList<NoticeBean>) msg.obj;	
				lv_Do.setAdapter(new NoticeAdapter(getActivity(), noticeBeansList));
			}
		};
	};
	private ListView lv_Do;
	private ArrayList<NoticeBean> noticeBeansList;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_do, container, false);
		return view;
	}
	@Override  
    public void onActivityCreated(Bundle savedInstanceState) {  
        super.onActivityCreated(savedInstanceState);  
        // The view is found through the activity, so the fragment's layout must already be
        // attached; onActivityCreated runs after onCreateView, which makes that hold.
        lv_Do = (ListView) getActivity().findViewById(R.id.lv_Do); 
        getnotice();
    }
	
	private void getnotice(){
		new Thread() {
			@Override
			public void run() {
				noticeBeansList = GetWebData.getNoticeAll("http://api.inspection.example/ServiceInterface/TjtAppInterface/Notice.ashx?flag=listInfo&pageindex=");
				if (noticeBeansList != null && noticeBeansList.size()>0) {
					Message msg = new Message();
					msg.obj = noticeBeansList;
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}
}
