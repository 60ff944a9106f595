/*
 * A login screen that checks the entered name and password against fixed strings and opens
 * MainActivity on a match. It also exits the whole process when the back key is pressed twice
 * within two seconds.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class LoginActivity extends Activity {
     private Button bt_login;
	private EditText et_logingpwd, et_logingname;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		findViewById();

	}

	
	/**
	 * The checks run in order: empty name, empty password, wrong name, then wrong password. The
	 * first failure shows its own toast, and input is trimmed, so a value of spaces only counts as
	 * empty.
	 */
	private void login() {
		String username = et_logingname
				.getText().toString().trim();
		String password = et_logingpwd
				.getText().toString().trim();
		if (username.length() > 0) {

			if (password.length() > 0) {
				
				if (username.equals("demo_user")) {
					
                  if(password.equals("PASSWORD_PLACEHOLDER")){
                      
                	  Intent intent=new Intent(this,MainActivity.class);
                	  startActivity(intent);
                	  // Finishing the activity keeps the login screen out of the back stack once
                	  // MainActivity is showing.
                	  finish();
                	  
                  }else{
                	  Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
                  }
					
                  
				} else {
					Toast.makeText(this, "用户名错误", Toast.LENGTH_SHORT).show();

				}

			}else {

				Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();

			}

		} else {

			Toast.makeText(this, "请填写用户名", Toast.LENGTH_SHORT).show();

		}



	}

	/**
	 * An overload with no parameters; the calls inside it pass an id, so they resolve to
	 * Activity.findViewById(int).
	 */
	private void findViewById() {

		et_logingpwd = (EditText) findViewById(R.id.et_logingpwd);
		et_logingname = (EditText) findViewById(R.id.et_logingname);
		bt_login=(Button) findViewById(R.id.bt_login);
		
		bt_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		
	   
	}
	/**
	 * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
	 * the toast.
	 */
	private long exittime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// With exittime at 10000, a press at 11500 is 1500 ms later and exits, while a press
			// at 12500 is 2500 ms later and only restarts the window.
			if (System.currentTimeMillis() - exittime > 2000) {
				Toast.makeText(this, "再次点击退出智慧特监通",
						Toast.LENGTH_SHORT).show();
				exittime = System.currentTimeMillis();
			} else {

				finish();
				System.exit(0);
			}

		} else {

			// Keys other than back keep their default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

}
