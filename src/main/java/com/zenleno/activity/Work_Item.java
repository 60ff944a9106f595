/*
 * Shows one person's details together with their certificate list. onCreate takes the person id
 * from the "data" SharedPreferences and starts two independent background fetches through
 * GetWebData. One fetch returns the person record and sends code 1, or 0 when there is no record;
 * the other returns the certificate list and always sends code 2. Both feed one main-thread
 * handler, which fills the TextViews from the first record or attaches a Work_LvItem_Adpter to the
 * ListView. The two results can arrive in either order.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.adapter.Work_LvItem_Adpter;
import com.zenleno.bean.Work;
import com.zenleno.data.GetWebData;

import java.util.ArrayList;

public class Work_Item extends Activity {
	private String workid;
	private TextView  tv_workitemNAME,tv_workitemSEX,tv_workitemCSNY,tv_workitemSZDWMC;
	private TextView  tv_workitemPhone,tv_workitemYHBM,tv_workitemAddress,tv_workitemZCBH,tv_workitemCREATETIME;
	/**
	 * Written by the worker threads. certList is read by the handler directly from this field, not
	 * from the message.
	 */
	private ArrayList<Work> arrayList;
	private ArrayList<Work> certList;
	private ListView listView;
	private Work_LvItem_Adpter adpter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_f__item_main);
		tv_workitemNAME=(TextView)findViewById(R.id.tv_workitemNAME);//用户名
		tv_workitemSEX=(TextView)findViewById(R.id.tv_workitemSEX);//性别
		tv_workitemCSNY=(TextView)findViewById(R.id.tv_workitemCSNY);//出生年月
		tv_workitemSZDWMC=(TextView)findViewById(R.id.tv_workitemSZDWMC);//所属单位
		tv_workitemPhone=(TextView)findViewById(R.id.tv_workitemPhone);//手机号码
		tv_workitemYHBM=(TextView)findViewById(R.id.tv_workitemYHBM);
		tv_workitemAddress=(TextView)findViewById(R.id.tv_workitemAddress);//用户地址
		tv_workitemZCBH=(TextView)findViewById(R.id.tv_workitemZCBH);//证书编号
		tv_workitemCREATETIME=(TextView)findViewById(R.id.tv_workitemCREATETIME);
		listView=(ListView)findViewById(R.id.lv_listworkitem);
		SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
		// Defaults to "" when no id is stored, in which case both requests are sent with an empty
		// id.
		workid = sharedPreferences.getString("workid","");
		
		System.out.println("Id"+workid);
		// Both threads start at once, and nothing orders their replies.
		getworkitem();
		getworkzs();
	}
	
	private void getworkitem(){
		new Thread(){

			@Override
			public void run() {
				try {
					arrayList = GetWebData.getWorkId("http://service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?method=listPeson&userid=" + workid);
					Message msg = Message.obtain();
		            msg.obj = arrayList;
		            // Code 0 has no branch in the handler, so an empty result leaves the text
		            // views unchanged.
		            msg.what = arrayList.size() > 0 ? 1 : 0;
		            handler.sendMessage(msg);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		}.start();
	
	}
	
	private void getworkzs(){
		new Thread(){

			@Override
			public void run() {
				try {
					System.out.println("http://service.example/ServiceInterface/TjtAppInterface/Personnel.ashx"+
							"?method=listPeson&userid=" + workid+"---------");
					certList = GetWebData.getWorkId2("http://service.example/ServiceInterface/TjtAppInterface/Personnel.ashx"+
							"?method=Certlist&RECORDID=" + workid+"&pageindex=");
					Message msg = Message.obtain();
		            msg.obj = certList;
		            // Always code 2, even for an empty list, so the adapter can be given zero
		            // rows.
		            msg.what = 2;
		            handler.sendMessage(msg);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		}.start();
	
	}
	
	/**
	 * Built on the main thread during activity construction, so its callbacks run where views may
	 * be updated.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what==1) {
			
	      arrayList = (ArrayList<Work>) msg.obj;
	      tv_workitemNAME.setText(arrayList.get(0).getName());
	      tv_workitemSEX.setText(arrayList.get(0).getSex());
	      tv_workitemCSNY.setText(arrayList.get(0).getTime());
	      tv_workitemSZDWMC.setText(arrayList.get(0).getSZDWMC());
	      tv_workitemPhone.setText(arrayList.get(0).getPhone());
	      tv_workitemYHBM.setText(arrayList.get(0).getZJHM());
	      tv_workitemAddress.setText(arrayList.get(0).getAddress());
	      tv_workitemZCBH.setText(arrayList.get(0).getZSBH());
	      // A trimmed CREATETIME longer than 10 characters shows only its first 10; a 19-character
	      // value therefore keeps characters 0 to 9. Shorter values are shown as received, without
	      // trimming.
	      if (arrayList.get(0).getCREATETIME().trim().length()>10) {
	    	  tv_workitemCREATETIME.setText(arrayList.get(0).getCREATETIME().trim().substring(0, 10));
		}else {
	    	  tv_workitemCREATETIME.setText(arrayList.get(0).getCREATETIME());
		}
			}else if (msg.what==2) {
		        // Uses the certList field set by the worker thread before it sent this message.
		        listView.setAdapter(new Work_LvItem_Adpter(Work_Item.this, certList));
				
			}
		
		
		}
		
	};
	
}
