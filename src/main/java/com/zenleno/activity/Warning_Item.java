/*
 * Shows the details of one warning record. onCreate reads the extras "warnid" and "keyId", and
 * getwaringitem then fetches a list of Warning objects through GetWebData on a background thread.
 * keyId chooses one of three request methods, and the list goes to the main-thread handler with
 * code 1, 2 or 3 when it has rows, or 4 when it is empty. For codes 1 to 3 the handler shows one
 * of the three LinearLayout sections and fills its TextViews from the first record only. initv
 * must run before the fetch starts, because the handler uses the views it looks up.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenleno.bean.Warning;
import com.zenleno.data.GetWebData;

import java.util.ArrayList;

public class Warning_Item extends Activity {
	/**
	 * Starts as an empty list; the worker thread and then the handler each replace it with the
	 * list they receive.
	 */
	private ArrayList<Warning> arrayList=new ArrayList<Warning>();
	private ListView listView;
	private String warnid;
	/**
	 * Selects the request: 1 and 2 both use listConID, 21 uses listOverCon, and 3 uses
	 * listTimeout. Any other value starts a thread that sends no message.
	 */
	private int keyId;
	private TextView tv_warnName,tv_warn3name,tv_waritemJCRQ,tv_waritemWGSSJL,tv_waritemDQMC2,tv_waritemDQMC1;
	private TextView tv_waritem_JCRY,tv_waritem_JCYJS_BH,tv_waritemJCNR,tv_waritem_DATA_SOURCE;
	private TextView tv_waritem2DWMC,tv_waritemDWMC2,tv_waritem_TASKSTATE,tv_waritem_CHINAPROCESSOR;
	private TextView tv_waritem_CREATETIME,tv_waritem_WORKFLOWNAME,tv_waritem_CREATEDEPTNAME;
	private TextView tv_warZSBH,tv_warYXRQ,tv_warSZDWMC,tv_warXM;
	private LinearLayout ll_woriiem,ll_woriiem3,ll_woriiem2;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_fragment__warning);
		initv();
		// The launching intent must carry extras here. A missing "keyId" reads as 0, which matches
		// no case in getwaringitem.
		Bundle bundle = this.getIntent().getExtras();
		warnid = bundle.getString("warnid");
		keyId = bundle.getInt("keyId");
		System.out.println("id来了"+warnid+keyId);
		// Called after initv, so every view the handler touches is already bound.
		getwaringitem();
		}
	private void initv(){
		// The three sections are shown one at a time: ll_woriiem for code 1, ll_woriiem2 for code
		// 2 and ll_woriiem3 for code 3.
		ll_woriiem=(LinearLayout)findViewById(R.id.ll_woriiem);
		ll_woriiem3=(LinearLayout)findViewById(R.id.ll_woriiem3);
		ll_woriiem2=(LinearLayout)findViewById(R.id.ll_woriiem2);
		tv_warZSBH=(TextView)findViewById(R.id.tv_warZSBH);
		tv_warYXRQ=(TextView)findViewById(R.id.tv_warYXRQ);
		tv_warSZDWMC=(TextView)findViewById(R.id.tv_warSZDWMC);
		tv_warXM=(TextView)findViewById(R.id.tv_warXM);
		tv_warn3name=(TextView)findViewById(R.id.tv_warn3name);
		tv_waritem_DATA_SOURCE=(TextView)findViewById(R.id.tv_waritem_DATA_SOURCE);//数据来源
		tv_waritemJCRQ=(TextView)findViewById(R.id.tv_waritemJCRQ);//检测日期
		tv_waritemWGSSJL=(TextView)findViewById(R.id.tv_waritemWGSSJL);
		tv_waritemDQMC1=(TextView)findViewById(R.id.tv_waritemDQMC1);//行政地区
		tv_waritemDQMC2=(TextView)findViewById(R.id.tv_waritemDQMC2);//行政地区
		tv_waritem_JCRY=(TextView)findViewById(R.id.tv_waritem_JCRY);//检测人员
		tv_waritem_JCYJS_BH=(TextView)findViewById(R.id.tv_waritem_JCYJS_BH);
		tv_waritemJCNR=(TextView)findViewById(R.id.tv_waritemJCNR);//检测内容
		tv_waritem2DWMC=(TextView)findViewById(R.id.tv_waritem2DWMC);
		tv_waritemDWMC2=(TextView)findViewById(R.id.tv_waritemDWMC2);
		tv_waritem_TASKSTATE=(TextView)findViewById(R.id.tv_waritem_TASKSTATE);
		tv_waritem_CHINAPROCESSOR=(TextView)findViewById(R.id.tv_waritem_CHINAPROCESSOR);
		tv_waritem_CREATETIME=(TextView)findViewById(R.id.tv_waritem_CREATETIME);
		tv_waritem_WORKFLOWNAME=(TextView)findViewById(R.id.tv_waritem_WORKFLOWNAME);
		tv_waritem_CREATEDEPTNAME=(TextView)findViewById(R.id.tv_waritem_CREATEDEPTNAME);
	}
	/**
	 * Runs the fetch off the main thread; results reach the views only through handler messages.
	 */
	private void getwaringitem(){
		new Thread(){
			@Override
			public void run() {
				switch (keyId) {
				case 1:
			try {
				arrayList = GetWebData.getWarning1Id("http://service.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listConID&ID=" + warnid);
	            // A non-empty list sends code 1; an empty one sends code 4, which no handler case
	            // reads, so the layout stays as inflated.
	            if (arrayList.size()>0) {
	                Message msg1 = Message.obtain();
	                msg1.obj = arrayList;
	                msg1.what = 1;
	                handler.sendMessage(msg1);
					
				}else {
	                Message msg1 = Message.obtain();
	                msg1.obj = arrayList;
	                msg1.what = 4;
	                handler.sendMessage(msg1);
					
				}
			} catch (Exception e2) {
				// A failed fetch is only printed and no message is sent, so the screen keeps its
				// initial content.
				e2.printStackTrace();
			}			
					
					break;
				// Sends the same request as case 1 with the same codes, so keyId 1 and 2 show
				// identical screens.
				case 2:
					try {
						arrayList = GetWebData.getWarning1Id("http://service.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listConID&ID=" + warnid);
			            if (arrayList.size()>0) {
			                Message msg1 = Message.obtain();
			                msg1.obj = arrayList;
			                msg1.what = 1;
			                handler.sendMessage(msg1);
							
						}else {
			                Message msg1 = Message.obtain();
			                msg1.obj = arrayList;
			                msg1.what = 4;
			                handler.sendMessage(msg1);
							
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}	
					break;
				case 21:
					try {
						// Passes warnid as RECORDID rather than ID and parses the result with
						// getWarning2Id.
						arrayList = GetWebData.getWarning2Id("http://service.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listOverCon&RECORDID=" + warnid);
				        Message msg2 = Message.obtain();
				        msg2.obj = arrayList;
				        // For example, a 3-row result sends code 2 and a 0-row result sends code
				        // 4.
				        msg2.what = arrayList.size() > 0 ? 2 : 4;
				        handler.sendMessage(msg2);
				        
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case 3:
					try {
						// Passes warnid as UserStuId with an empty pageindex; the result is parsed
						// by getWarning3Id.
						arrayList = GetWebData.getWarning3Id("http://service.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listTimeout&UserStuId=" + warnid+"&pageindex=");
						System.out.println("http://service.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listTimeout&UserStuId=" + warnid+"&pageindex=---");
				        Message msg3 = Message.obtain();
				        msg3.obj = arrayList;
				        msg3.what = arrayList.size() > 0 ? 3 : 4;
				        handler.sendMessage(msg3);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}

			}
		}.start();
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so the no-argument Handler
	 * binds to the main Looper and handleMessage can touch views.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every message carries the list, so the field always holds the latest result,
			// including the empty list sent with code 4.
			arrayList = (ArrayList<Warning>) msg.obj;
			switch (msg.what) {
			case 1:
				ll_woriiem3.setVisibility(View.GONE);
				ll_woriiem2.setVisibility(View.GONE);
				ll_woriiem.setVisibility(View.VISIBLE);
				tv_warn3name.setVisibility(View.GONE);
				tv_waritem2DWMC.setVisibility(View.GONE);
				// Only element 0 is read; a non-empty list is guaranteed because codes 1 to 3 are
				// sent only when size() > 0. The DQMC value is written to two views.
				tv_waritemJCRQ.setText(arrayList.get(0).getJCRQ());
				tv_waritemWGSSJL.setText(arrayList.get(0).getWGSSJL());
				tv_waritemDQMC1.setText(arrayList.get(0).getDQMC());
				tv_waritemDQMC2.setText(arrayList.get(0).getDQMC());
				tv_waritem_JCRY.setText(arrayList.get(0).getJCRY());
				tv_waritem_JCYJS_BH.setText(arrayList.get(0).getJCYJS_BH());
				tv_waritemJCNR.setText(arrayList.get(0).getJCNR());
				tv_waritem_DATA_SOURCE.setText(arrayList.get(0).getDATA_SOURCE());
				break;
			case 2:
				ll_woriiem3.setVisibility(View.GONE);
				ll_woriiem.setVisibility(View.GONE);
				ll_woriiem2.setVisibility(View.VISIBLE);
				tv_warn3name.setVisibility(View.GONE);
				tv_waritemDQMC1.setVisibility(View.GONE);
				// getDWMC() must be non-null here. A value of 4 or more characters is shown, while
				// 3 or fewer (for example "ABC") shows the placeholder text; tv_waritemDWMC2 below
				// always gets the raw value.
				if (arrayList.get(0).getDWMC().length()>3) {
					tv_waritem2DWMC.setText(arrayList.get(0).getDWMC());
				}else {
					tv_waritem2DWMC.setText("暂无数据");
				}
				
				tv_waritemDWMC2.setText(arrayList.get(0).getDWMC());
				tv_waritem_TASKSTATE.setText(arrayList.get(0).getTASKSTATE());
				// Trimming makes a whitespace-only value such as "   " count as empty, so it shows
				// the placeholder instead.
				if (arrayList.get(0).getCHINAPROCESSOR().trim().length()>0) {
					tv_waritem_CHINAPROCESSOR.setText(arrayList.get(0).getCHINAPROCESSOR());	
				}else {
					tv_waritem_CHINAPROCESSOR.setText("暂无数据");
				}
				tv_waritem_CREATETIME.setText(arrayList.get(0).getCREATETIME());
				tv_waritem_WORKFLOWNAME.setText(arrayList.get(0).getWORKFLOWNAME());
				tv_waritem_CREATEDEPTNAME.setText(arrayList.get(0).getCREATEDEPTNAME());
				break;
			case 3:
				ll_woriiem.setVisibility(View.GONE);
				ll_woriiem2.setVisibility(View.GONE);
				ll_woriiem3.setVisibility(View.VISIBLE);
				tv_waritemDQMC1.setVisibility(View.GONE);
				tv_waritem2DWMC.setVisibility(View.GONE);
				// Code 3 hides the DQMC1 and DWMC views and fills the ll_woriiem3 section with the
				// name and certificate fields.
				tv_warn3name.setText(arrayList.get(0).getNAME());
				tv_warZSBH.setText(arrayList.get(0).getZSBH());
				tv_warYXRQ.setText(arrayList.get(0).getYXRQ());
				tv_warSZDWMC.setText(arrayList.get(0).getSZDWMC());
				tv_warXM.setText(arrayList.get(0).getXM());
				
				break;

			}
		
		};
	};
}
