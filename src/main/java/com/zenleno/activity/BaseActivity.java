/*
 * Abstract activity base that prepares shared state for its subclasses and gives them device-check
 * and UI helpers. onCreate sets mContext to the activity, caches screen density, width, height and
 * window attributes, opens the private "elife" preferences, fetches the notification service,
 * builds a progress dialog and sets up the action bar. Helpers that use mContext or
 * notificationManager therefore need onCreate to have run first. The static isForeground flag is
 * shared by every subclass and follows onResume and onPause. Network, location and storage checks
 * report back to the user through toasts or settings dialogs.
 */
package com.zenleno.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zenleno.inf.IBaseActivity;
import com.zenleno.utils.PhoneHelper;

public abstract class BaseActivity extends FragmentActivity implements
		IBaseActivity {
	/**
	 * Set to this activity in onCreate; until then it is null, and methods that read it, such as
	 * the network checks and dialogs, would throw.
	 */
	protected Context mContext = null;
	protected ProgressDialog pg = null;

	public static final int DIALOG_LOAD_GENERAL = 1;

	protected SharedPreferences preferences;
	protected NotificationManager notificationManager;

	public ActionBar actionBar;
	protected float density;
	protected int width;
	protected int height;
	protected WindowManager.LayoutParams windowParams;
	/**
	 * Static, so one value covers all subclasses: when activity A opens B, A's onPause runs before
	 * B's onResume, so the flag ends true.
	 */
	public static boolean isForeground = false;
	public static final String TAG_NET_REQUEST = "NET_REQUEST";
	public static final String TAG_PAY = "PAY";
	public static final String TAG_EXCEPTION = "EXCEPTION";

	public static final String TAG_OTHER_INFO = "OTHER_INFO";

	public static final String TOAST_ABNORMAL = "服务器数据异常";
	public Dialog loadingDialog;

	/**
	 * Item id 0 is handled in onOptionsItemSelected; MENUID_SEARCH has no case there.
	 */
	public static final int MENUID_BACK_HOME = 0;
	public static final int MENUID_SEARCH = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		PhoneHelper phone = new PhoneHelper(this);
		density = phone.getDensity();
		width = phone.getWidth();
		height = phone.getHeight();
		windowParams = getWindow().getAttributes();

		// The same preferences object is handed out by getLoginUserSharedPre.
		preferences = getSharedPreferences("elife", Context.MODE_PRIVATE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Built with mContext, so this must follow the assignment at the top of onCreate.
		pg = new ProgressDialog(mContext);
		customActionBar();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning true lets the menu show even though no items are added here; subclasses
		// override to add them.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 0 starts MainActivity on top and leaves this activity on the back stack, while the
		// home arrow enabled in customActionBar finishes this activity.
		switch (item.getItemId()) {
		case MENUID_BACK_HOME:
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case android.R.id.home:
			finish();
			break;
		}
		// Every id, handled or not, still goes to the superclass, so the return value is always
		// the superclass's.
		return super.onOptionsItemSelected(item);
	}

	protected abstract void initView();

	protected abstract void initEvents();

	protected abstract void initBaseData();

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void startService() {
	}

	@Override
	public void stopService() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 网络检测
	@Override
	public boolean hasInternetConnected() {
		// Returns true when the active network is connected or connecting; a null manager or no
		// active network falls through to the toast and false.
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
				return true;
			}
		}
		Toast.makeText(BaseActivity.this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
		return false;
	}

	/**
	 * 验证手机是否连接上网。
	 * 
	 * @return true 已连接 false 未连接。
	 */
	@Override
	public boolean validateInternet() {
		// Unlike hasInternetConnected, this scans every network, accepts only the CONNECTED state
		// (connecting is not enough), and on failure opens the settings dialog instead of a toast.
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			openWirelessSet();
		} else {
			NetworkInfo[] tempInfos = connectivityManager.getAllNetworkInfo();
			if (tempInfos != null) {
				for (int i = 0; i < tempInfos.length; i++) {
					if (tempInfos[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
			// Reached when the array is null or no entry is connected.
			openWirelessSet();
		}
		return false;
	}

	/**
	 * 判断定位服务是否开启
	 * 
	 * @return true 已开启 false 未开启
	 */
	@Override
	public boolean hasLocationGPS() {
		// Reports whether the GPS provider is switched on, not whether a position fix exists; the
		// manager is not null-checked.
		LocationManager locationManager = ((LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE));
		return locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	public boolean hasLocationNetWork() {
		LocationManager locationManager = ((LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE));
		return locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	public ProgressDialog getProgressDialog() {
		return pg;
	}

	/**
	 * 判断内存卡是否存在
	 */
	@Override
	public void checkMemoryCard() {
		String sdStatus = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, a read-only mount included, brings up the dialog;
		// the method returns at once without waiting for a choice.
		if (!Environment.MEDIA_MOUNTED.equals(sdStatus)) { // 检测sd是否可用
			new AlertDialog.Builder(mContext)
					.setTitle("检测内存卡")
					.setMessage("请检查内存卡")
					.setPositiveButton("设置",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.cancel();
									Intent intent = new Intent(
											android.provider.Settings.ACTION_SETTINGS);
									// The positive button opens the general settings screen, while
									// the negative one just dismisses.
									mContext.startActivity(intent);
								}
							})
					.setNegativeButton("退出",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.cancel();
								}
							}).create().show();
		}
	}

	/**
	 * 打开wifi设置
	 */
	public void openWirelessSet() {

		// Shown from validateInternet; the positive button opens Wi-Fi settings and the negative
		// one closes the dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("网络设置").setMessage("检查网络")
				.setPositiveButton("网络设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						Intent intent = new Intent(
								android.provider.Settings.ACTION_WIFI_SETTINGS);
						mContext.startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});
		dialog.show();
	}

	/**
	 * 关闭输入法
	 */
	public void closeInput() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// getCurrentFocus is null when no view holds focus, and then the keyboard is left alone.
		if (imm != null && this.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 推送消息
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void PushNotification(int iconId, String title, String text,
			Class<?> clazz, String to) {
		// The target activity receives the to value as an extra named "to".
		Intent intent = new Intent(this, clazz);
		intent.putExtra("to", to);
		// With request code 0, an existing PendingIntent for the same class is reused, and
		// FLAG_UPDATE_CURRENT gives it this call's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// FLAG_AUTO_CANCEL removes the notification when tapped, and DEFAULT_SOUND plays the
		// system sound.
		Notification notification = new Notification();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = iconId;
		notification.tickerText = title;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(mContext, title, text, pendingIntent);
		// Notification id 0 is fixed, so each call replaces the previous notification instead of
		// adding one.
		notificationManager.notify(0, notification);
	}

	@SuppressWarnings("static-access")
	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public SharedPreferences getLoginUserSharedPre() {
		return this.preferences;
	}

	@Override
	public boolean getUserOnlineState() {
		return false;
	}

	@Override
	public void setUserOnlineState(boolean flag) {
	}

	/** 收键盘 */
	public void clooseKeybord(EditText edit) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the given field's window token with flags 0; unlike closeInput, the manager is not
		// null-checked.
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	/**
	 * log日志 用于开发时跟踪变量值。
	 * 
	 * @param message
	 *            Log消息
	 */
	public void showLogInfo(String tag, String message) {

		// Stack index 0 is showLogInfo itself and index 1 is its caller, so the logged class and
		// line are the caller's.
		StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
		String className = traceElement.getClassName(); // 获得类名
		int lineNumber = traceElement.getLineNumber(); // 获得函数所在行数

		// Location and message go out as two separate info lines under the same tag.
		Log.i(tag, className + "---" + lineNumber + "行");
		Log.i(tag, message);
	}

	/**
	 * 开发者，测试信息提示框
	 * 
	 * @param time
	 *            显示持续时间
	 * @param string
	 *            显示信息
	 */
	public void showDeveloperToast(int time, String string) {

		// The time value is used directly as the toast duration, so it should be
		// Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
		Toast.makeText(BaseActivity.this, string, time).show();
	}

	/**
	 * 会员信息提示
	 * 
	 * @param 显示持续时间
	 */
	public void showMemberToast(int time, String message) {
		Toast.makeText(BaseActivity.this, message, time).show();
	}

	/**
	 * 判断服务器是否超时。
	 * 
	 * @param 检测字符串参数
	 * @return false没有超时 true超时
	 */
	public boolean isSocketTimeOut(String string) {
		boolean timeOutCode = true;
		// Only the empty string counts as a timeout: "" shows the toast and returns true, while
		// "ok" or null returns false.
		if ("".equals(string)) {
			Toast.makeText(BaseActivity.this, "连接超时", Toast.LENGTH_LONG).show();
		} else {
			timeOutCode = false;
		}
		return timeOutCode;
	}

	/**
	 * 判断是否为手机号码
	 * 
	 * @param mobile
	 *            手机号码
	 * @return
	 */
	public boolean isPhoneNumber(String mobile) {
		// The result depends only on the trimmed length: " 12345678901 " trims to 11 characters
		// and returns true, 10 or 12 characters return false, and null throws.
		if (mobile.trim().length() == 11) {
			return true;
		} else {
			return false;
		}
	}

	protected void customActionBar() {
		// getActionBar returns null when the theme has no action bar, and then setup is skipped;
		// the up arrow sends android.R.id.home to onOptionsItemSelected.
		actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
		}
	}

}
