/*
 * Feedback form where the user types an opinion and a contact: an email, a phone number or a QQ
 * number. On submit, the button checks the network, then for non-empty text, then the contact
 * format. Only then does getIdear send both values URL-encoded as query parameters from a
 * background thread. The reply reaches the handler, which shows success and closes the form when
 * the first entry's NUMBER is "1". With no network, the Wi-Fi settings screen opens instead.
 */
package com.zenleno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.bean.NoticeBean;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyStem_IdeaActivity extends Activity {

	private EditText ed_ideat, ed_ideaphone;
	private ImageView iv_ideaimage;
	private Button bt_ideat;
	private Network network = new Network(SyStem_IdeaActivity.this);
	private ArrayList<NoticeBean> noticeBean;
	private String textIdea,textIdeaPhoe;
	private TextView tv_ideaimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sy_stem__idea);
		init();
		bt_ideat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (network.isNetworkConnected(SyStem_IdeaActivity.this)) {
				// The opinion length is checked without trimming, while the contact is trimmed
				// before both its length check and the pattern matching.
				if (ed_ideat.getText().toString().length() > 0) {
					if (ed_ideaphone.getText().toString().trim().length() > 0) {
						String reg1 = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"; //邮箱
						// Either "1" plus ten digits, as an 11-digit mobile number, or an optional
						// "+code" and area part followed by 7 or 8 digits, so "(010)-12345678"
						// passes.
						String reg2 = "1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}";//手机号码
						// Five or more digits with no leading zero: "12345" passes, "01234" fails.
						String reg3 = "^[1-9][0-9]{4,}$"; //QQ
						Pattern pattern1 = Pattern.compile(reg1);
						Pattern pattern2 = Pattern.compile(reg2);
						Pattern pattern3 = Pattern.compile(reg3);
						Matcher m1 = pattern1.matcher(ed_ideaphone.getText().toString().trim());
						Matcher m2 = pattern2.matcher(ed_ideaphone.getText().toString().trim());
						Matcher m3 = pattern3.matcher(ed_ideaphone.getText().toString().trim());
						// Any one of the three patterns is enough to submit.
						if (m1.matches()||m2.matches() ||m3.matches()) {
							getIdear();
						} else {
							Toast.makeText(SyStem_IdeaActivity.this, "填写联系的格式不正确！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(SyStem_IdeaActivity.this, "请填写联系方式",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(SyStem_IdeaActivity.this, "请填写意见", Toast.LENGTH_SHORT).show();
				}}else {
					// Sends the user to Wi-Fi settings and does not submit; the form stays open
					// with its input.
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS); 
					startActivity(intent);
					Toast.makeText(SyStem_IdeaActivity.this, "本应用需要连接互联网！请链接网络...",
							Toast.LENGTH_LONG).show();
					
				}

			}
		});

	}

	// 初始化控件
	private void init() {
		iv_ideaimage = (ImageView) findViewById(R.id.iv_ideaimage);
		ed_ideat = (EditText) findViewById(R.id.ed_ideat);
		ed_ideaphone = (EditText) findViewById(R.id.ed_ideaphone);
		bt_ideat = (Button) findViewById(R.id.bt_ideat);
		tv_ideaimage = (TextView) findViewById(R.id.tv_ideaimage);
		iv_ideaimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		tv_ideaimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}
	private void getIdear() {
		new Thread() {
			public void run() {
				try {
					// UTF-8 encoding keeps Chinese text, spaces and '&' from breaking the query
					// string; a space becomes "+".
					textIdea = URLEncoder.encode(ed_ideat.getText().toString()
							.trim(), "UTF-8");
					textIdeaPhoe = URLEncoder.encode(ed_ideaphone.getText()
							.toString().trim(), "UTF-8");
					System.out
							.println("http://service.example/ServiceInterface/TjtAppInterface/AdviceNote.ashx?method=list&Advice="
									+ textIdea + "&Connetion=" + textIdeaPhoe);

					noticeBean = GetWebData.getIdear("http://service.example/ServiceInterface/TjtAppInterface/AdviceNote.ashx?method=list&Advice="
										+ textIdea + "&Connetion=" + textIdeaPhoe);					                   

					Message msg = Message.obtain();
					msg.obj = noticeBean;
					// The message carries only the result list; what stays 0 and the handler does
					// not check it.
					handler.sendMessage(msg);

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			noticeBean = (ArrayList<NoticeBean>) msg.obj;
			// Success is decided only by the first entry's NUMBER being "1"; any other value shows
			// the failure toast.
			if (noticeBean.get(0).getNUMBER().equals("1")) {
 				
				Toast.makeText(SyStem_IdeaActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
				// The form closes only on success, so after a failure the typed text stays for
				// another try.
				finish();
			} else {
				Toast.makeText(SyStem_IdeaActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
			}

		};
	};

}
