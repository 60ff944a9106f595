/*
 * Shows one inspection record fetched by its id and lets the user edit and upload its processing
 * details. onCreate reads the id from the launching intent, starts a background fetch, then wires
 * the radio-group and spinner listeners and the save button. Worker threads never touch views:
 * they post results to the handler, which fills the read-only text views and calls setdata to
 * preselect the radios, spinner and edit texts. The fields Tupe, DeviceType and UnitType are the
 * shared state: setdata and the listeners write them, and the save click reads them when it builds
 * the upload request.
 */
package com.zenleno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.bean.Inspect;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.FlowRadioGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The lint suppression covers the anonymous Handler subclass below, which holds an implicit
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class Inspect_item extends Activity {
	private Spinner inspect_item_spinner;
	private FlowRadioGroup rg_inspect_item1, rg_inspect_item2;
	private EditText watchdoger, et_devicesituation, et_watchdogsituation;
	private TextView tv_inspectitem_unit, tv_inspectFXWT,
			tv_inspectZGRQ, tv_inspectJCBH, tv_inspectJCJZ,
			tv_inspectJCRQ, tv_inspectSPRQ, tv_inspectJARQ,
			tv_inspectCFJE, tv_inspectCFTZ, tv_inspectCLJG;
	private Button bt_save;
	private RadioButton rb1, rb2, rb3, rb4, rb5, rb6, rb_unit1, rb_unit2,
			rb_unit3, rb_unit4, rb_unit5, rb_unit6, rb_unit7, rb_unit8,
			rb_unit9, rb_unit10, rb_unit11, rb_unit12, rb_unit13, rb_unit14,
			rb_unit15;
	/**
	 * Current values for the upload. After loading, Tupe and UnitType hold the label text of the
	 * checked radio rather than the server code, and at save time Watchdog, WatSituation and
	 * DeviceSituation are overwritten with URL-encoded copies of the edit-text contents.
	 */
	private String Tupe, DeviceType, Watchdog, UnitType, WatSituation,
			DeviceSituation, InspectId, OK;
	/**
	 * Written both by the worker threads and by the handler; only element 0 is ever read.
	 */
	private ArrayList<Inspect> inspects;

	/**
	 * Constructed without a Looper argument, so it binds to the thread creating the activity, the
	 * main thread, and handleMessage may touch views. Codes: 1 is a loaded record, 2 an upload
	 * response, 3 an upload exception. An empty fetch is posted as 0, which has no case and is
	 * dropped.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// Case 1 is only sent when the list is non-empty, so element 0 exists.
				inspects = (ArrayList<Inspect>) msg.obj;
				Tupe = inspects.get(0).getCFJG().trim();
				DeviceType = inspects.get(0).getSBLX().trim();
				Watchdog = inspects.get(0).getJCRY().trim();
				Unit = inspects.get(0).getDQMC().trim();
				UnitType = inspects.get(0).getDWLX().trim();
				WatSituation = inspects.get(0).getJCQK().trim();
				DeviceSituation = inspects.get(0).getJCNR().trim();

				tv_inspectFXWT.setText(inspects.get(0).getWGSSJL());
				tv_inspectJCBH.setText(inspects.get(0).getJCYJS_BH());
				tv_inspectZGRQ.setText(inspects.get(0).getJCYJS_FXQX());
				tv_inspectJCJZ.setText(inspects.get(0).getJCRQZ());
				tv_inspectJCRQ.setText(inspects.get(0).getJCRQ());
				tv_inspectCFTZ.setText(inspects.get(0).getCFTZS_FXRQ());
				tv_inspectCLJG.setText(inspects.get(0).getCFJG());
				tv_inspectSPRQ.setText(inspects.get(0).getSPRQ());
				tv_inspectJARQ.setText(inspects.get(0).getJARQ());
				tv_inspectCFJE.setText(inspects.get(0).getCFJE());
				Log.i("msg", DeviceType);
				Log.i("msg", UnitType);
				// setdata gets the trimmed copies and may replace the Tupe and UnitType fields
				// with radio labels, so the raw codes survive only in its parameters.
				setdata(Tupe, DeviceType, Watchdog, Unit, UnitType, WatSituation,
						DeviceSituation);
				break;

			case 2:
				inspects = (ArrayList<Inspect>) msg.obj;
				// The server reports the upload status in NUMBER of the first element. "1" shows
				// success and closes the screen, "0" shows failure, and any other value gives no
				// feedback.
				OK = inspects.get(0).getNUMBER();
				if ("1".equals(OK)) {
					Toast.makeText(Inspect_item.this, "上传成功！", Toast.LENGTH_SHORT).show();
					finish();
				} else if ("0".equals(OK)) {
					Toast.makeText(Inspect_item.this, "上传失败！", Toast.LENGTH_SHORT).show();
				}
				break;

			// Sent by getbt_save's catch when the request or its parsing throws.
			case 3:
				Toast.makeText(Inspect_item.this, "上传失败！", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	/**
	 * Region name from the loaded record, shown in tv_inspectitem_unit and not uploaded.
	 */
	private String Unit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fragment__inspect_item);
		// Views must be bound before listeners are set and before any handler message arrives,
		// since both dereference them.
		findViewById();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry "inspectId" as a String; it is appended without encoding
		// to both request URLs.
		InspectId = (String) extras.get("inspectId");
		System.out.println(InspectId + "id来了");
		// The fetch starts before the listeners are installed. Its result still arrives through
		// the main-thread queue, which cannot run until onCreate returns, so the listeners already
		// exist when setdata checks radios.
		getInspItemId();
		rg_inspect_item();
		getInspItemsave();
	}

	private void getInspItemsave() {
		bt_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checks run in order: processing mode, then a non-empty supervisor, then unit
				// type. The first failing check shows its toast and nothing is sent.
				if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()
						|| rb5.isChecked() || rb6.isChecked()) {
					if(watchdoger.getText().toString().length()>0){
						if(rb_unit1.isChecked() || rb_unit2.isChecked() || rb_unit3.isChecked() ||rb_unit4.isChecked() || rb_unit5.isChecked() ||
								rb_unit6.isChecked() ||rb_unit7.isChecked() || rb_unit8.isChecked() ||rb_unit9.isChecked() || rb_unit10.isChecked() ||
								rb_unit11.isChecked() || rb_unit12.isChecked() ||rb_unit13.isChecked() || rb_unit14.isChecked() ||rb_unit15.isChecked()){
							try {
								// Each value is UTF-8 URL-encoded because the Chinese labels and
								// free text are concatenated into a query string; a space, for
								// example, becomes "+".
								String tupe = URLEncoder.encode(Tupe, "UTF-8");
								String unitType = URLEncoder.encode(UnitType, "UTF-8");
								String deviceType = URLEncoder.encode(DeviceType,"UTF-8");
								// The three text values are re-read from the edit texts here, so
								// the user's edits replace the loaded values.
								Watchdog = watchdoger.getText().toString();
								Watchdog = URLEncoder.encode(Watchdog, "UTF-8");
								WatSituation = et_watchdogsituation.getText().toString();
								WatSituation = URLEncoder.encode(WatSituation, "UTF-8");
								DeviceSituation = et_devicesituation.getText().toString();
								DeviceSituation = URLEncoder.encode(DeviceSituation, "UTF-8");
								System.out.println(tupe + deviceType+ Watchdog+ unitType+ WatSituation+ DeviceSituation + "数据");
								getbt_save(tupe, deviceType, Watchdog, unitType, WatSituation, DeviceSituation);

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}else{
							Toast.makeText(Inspect_item.this, "请选择单位信息", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(Inspect_item.this, "请输入", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Inspect_item.this, "请选择处理形式", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Runs the lookup on a worker thread. Code 1 is posted only with at least one record. On an
	 * exception only the stack trace is printed and nothing is posted, so the form stays unfilled.
	 */
	private void getInspItemId() {
		new Thread() {
			public void run() {
				try {
					inspects = GetWebData
							.getInspectId("http://inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listNote&AdviceId="
									+ InspectId);
					System.out.println("http://inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listNote&AdviceId="
							+ InspectId+"------");
					Message message = Message.obtain();
					message.obj = inspects;
					message.what = inspects.size() > 0 ? 1 : 0;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * The parameters shadow the same-named fields, so the URL uses the encoded values passed in,
	 * while InspectId is read from the field.
	 */
	private void getbt_save(final String Tupe, final String DeviceType,
			final String Watchdog, final String UnitType,
			final String WatSituation, final String DeviceSituation) {
		new Thread() {
			public void run() {
				try {
					System.out.println("http://inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listUpdate&DealMode="
							+ Tupe + "&Supervisor=" + Watchdog
							+ "&UnitType=" + UnitType
							+ "&MonitorInfo=" + WatSituation
							+ "&EquipmentInfo=" + DeviceSituation
							+ "&EquipmentType=" + DeviceType
							+ "&UpdateID=" + InspectId);
					// The listUpdate request carries the seven parameters. Its parsed reply goes
					// to handler case 2.
					inspects = GetWebData
							.getIspectSave("http://inspection.example/ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listUpdate&DealMode="
									+ Tupe
									+ "&Supervisor=" + Watchdog
									+ "&UnitType=" + UnitType
									+ "&MonitorInfo=" + WatSituation
									+ "&EquipmentInfo="
									+ DeviceSituation
									+ "&EquipmentType=" + DeviceType
									+ "&UpdateID=" + InspectId);
					Message message = Message.obtain();
					message.obj = inspects;
					message.what = 2;
					handler.sendMessage(message);	
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, from the network or from parsing, becomes the failure toast
					// of case 3.
					handler.sendEmptyMessage(3);
				}
			};
		}.start();
	}

	/**
	 * Maps the loaded codes onto the form controls and stores radio label texts into the Tupe and
	 * UnitType fields.
	 */
	private void setdata(String tupe, String deviceType, String watchdog,
			String unit, String unitType, String watSituation,
			String deviceSituation) {
		// 根据处理结果代码选中对应的处理形式
		if (tupe.length() <= 0) {
			Tupe = rb6.getText().toString();
			rb6.setChecked(true);
		} else {
			// The first two characters pick rb1 to rb5. For example, "03" followed by anything
			// checks rb3 and sets Tupe to its text. Any other prefix checks nothing and leaves
			// Tupe as the trimmed server string.
			switch (tupe.substring(0, 2)) {
			case "01":
				rb1.setChecked(true);
				Tupe = rb1.getText().toString();
				break;
			case "02":
				rb2.setChecked(true);
				Tupe = rb2.getText().toString();
				break;
			case "03":
				rb3.setChecked(true);
				Tupe = rb3.getText().toString();
				break;
			case "04":
				Tupe = rb4.getText().toString();
				rb4.setChecked(true);
				break;
			case "05":
				Tupe = rb5.getText().toString();
				rb5.setChecked(true);
				break;

			default:
				break;
			}
		}
		// Unknown device names fall back to "锅炉". An empty name leaves the spinner at its default
		// item.
		if (deviceType.length() > 0) {
			String[] menuItems = getResources()
					.getStringArray(R.array.menuItems);
			String spitem = null;
			switch (deviceType) {
			case "厂内机动车":
				spitem = "厂内机动车";
				break;
			case "叉车":
				spitem = "叉车";
				break;
			case "压力容器":
				spitem = "压力容器";
				break;
			case "电动葫芦":
				spitem = "电动葫芦";
				break;
			case "电梯":
				spitem = "电梯";
				break;
			case "起重机械":
				spitem = "起重机械";
				break;
			case "其他":
				spitem = "其他";
				break;
			case "锅炉":
				spitem = "锅炉";
				break;

			default:
				spitem = "锅炉";
				break;
			}
			// Linear scan with no break, so if a label repeats in menuItems the last index wins.
			// If it is absent, the selection is unchanged. The spinner listener keeps DeviceType
			// equal to the selected item.
			for (int i = 0; i < menuItems.length; i++) {
				if (spitem.equals(menuItems[i])) {
					inspect_item_spinner.setSelection(i, true);
				}
			}
		}
		if(watchdog!=null){
			watchdoger.setText(watchdog);}
		tv_inspectitem_unit.setText(unit);
		// Unit codes carry a trailing semicolon: "07;" checks rb_unit7. Any other value, including
		// "" or "7;", checks rb_unit1, so after a load a unit is always selected and the save
		// check on units passes.
		switch (unitType) {
		case "01;":
			rb_unit1.setChecked(true);
			UnitType = rb_unit1.getText().toString();
			break;
		case "02;":
			rb_unit2.setChecked(true);
			UnitType = rb_unit2.getText().toString();
			break;
		case "03;":
			rb_unit3.setChecked(true);
			UnitType = rb_unit3.getText().toString();
			break;
		case "04;":
			rb_unit4.setChecked(true);
			UnitType = rb_unit4.getText().toString();
			break;
		case "05;":
			rb_unit5.setChecked(true);
			UnitType = rb_unit5.getText().toString();
			break;
		case "06;":
			rb_unit6.setChecked(true);
			UnitType = rb_unit6.getText().toString();
			break;
		case "07;":
			rb_unit7.setChecked(true);
			UnitType = rb_unit7.getText().toString();
			break;
		case "08;":
			rb_unit8.setChecked(true);
			UnitType = rb_unit8.getText().toString();
			break;
		case "09;":
			rb_unit9.setChecked(true);
			UnitType = rb_unit9.getText().toString();
			break;
		case "10;":
			rb_unit10.setChecked(true);
			UnitType = rb_unit10.getText().toString();
			break;
		case "11;":
			rb_unit11.setChecked(true);
			UnitType = rb_unit11.getText().toString();
			break;
		case "12;":
			rb_unit12.setChecked(true);
			UnitType = rb_unit12.getText().toString();
			break;
		case "13;":
			rb_unit13.setChecked(true);
			UnitType = rb_unit13.getText().toString();
			break;
		case "14;":
			rb_unit14.setChecked(true);
			UnitType = rb_unit14.getText().toString();
			break;
		case "15;":
			rb_unit15.setChecked(true);
			UnitType = rb_unit15.getText().toString();
			break;

		default:
			rb_unit1.setChecked(true);
			UnitType = rb_unit1.getText().toString();
			break;
		}
		// Null values keep whatever text the edit fields already hold.
		if(watSituation!=null){
		et_watchdogsituation.setText(watSituation);}
		if(deviceSituation!=null){
        et_devicesituation.setText(deviceSituation);}
		
	}

	// finish当前的页面
	public void cancel(View view) {
		// Closes the screen without uploading.
		finish();
	}

	@SuppressWarnings("deprecation")
	private void rg_inspect_item() {
		rg_inspect_item1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// An unmatched id leaves Tupe unchanged.
						switch (checkId) {
						case R.id.rb_1:
							Tupe = rb1.getText().toString();
							break;
						case R.id.rb_2:
							Tupe = rb2.getText().toString();
							break;
						case R.id.rb_3:
							Tupe = rb3.getText().toString();
							break;
						case R.id.rb_4:
							Tupe = rb4.getText().toString();
							break;
						case R.id.rb_5:
							Tupe = rb5.getText().toString();
							break;
						case R.id.rb_6:
							Tupe = rb6.getText().toString();
							break;
						default:
							break;
						}
					}
				});
		inspect_item_spinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Stores the spinner's item string itself, which is what the upload sends
						// as EquipmentType.
						DeviceType = (String) inspect_item_spinner
								.getSelectedItem();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		//得到上传的数据
		rg_inspect_item2
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// An unmatched id leaves UnitType unchanged.
						switch (checkId) {
						case R.id.rb_unit1:
							UnitType = rb_unit1.getText().toString();
							break;
						case R.id.rb_unit2:
							UnitType = rb_unit2.getText().toString();
							break;
						case R.id.rb_unit3:
							UnitType = rb_unit3.getText().toString();
							break;
						case R.id.rb_unit4:
							UnitType = rb_unit4.getText().toString();
							break;
						case R.id.rb_unit5:
							UnitType = rb_unit5.getText().toString();
							break;
						case R.id.rb_unit6:
							UnitType = rb_unit6.getText().toString();
							break;
						case R.id.rb_unit7:
							UnitType = rb_unit7.getText().toString();
							break;
						case R.id.rb_unit8:
							UnitType = rb_unit8.getText().toString();
							break;
						case R.id.rb_unit9:
							UnitType = rb_unit9.getText().toString();
							break;
						case R.id.rb_unit10:
							UnitType = rb_unit10.getText().toString();
							break;
						case R.id.rb_unit11:
							UnitType = rb_unit11.getText().toString();
							break;
						case R.id.rb_unit12:
							UnitType = rb_unit12.getText().toString();
							break;
						case R.id.rb_unit13:
							UnitType = rb_unit13.getText().toString();
							break;
						case R.id.rb_unit14:
							UnitType = rb_unit14.getText().toString();
							break;
						case R.id.rb_unit15:
							UnitType = rb_unit15.getText().toString();
							break;

						default:
							break;
						}
						System.out.println(UnitType+"-----------");
					}
				});
	}

	// back返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of back closes the screen. Repeats from holding the key go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// findViewById
	private void findViewById() {
		// Each cast must match the view type in the layout, or the cast throws ClassCastException
		// when the screen is created.
		inspect_item_spinner = (Spinner) findViewById(R.id.inspect_item_spinner);
		rg_inspect_item1 = (FlowRadioGroup) findViewById(R.id.rg_inspect_item1);
		rg_inspect_item2 = (FlowRadioGroup) findViewById(R.id.rg_inspect_item2);
		watchdoger = (EditText) findViewById(R.id.watchdoger);
		et_devicesituation = (EditText) findViewById(R.id.et_devicesituation);
		et_watchdogsituation = (EditText) findViewById(R.id.et_watchdogsituation);
		tv_inspectitem_unit = (TextView) findViewById(R.id.tv_inspectitem_unit);
		bt_save = (Button) findViewById(R.id.bt_save);
		rb1 = (RadioButton) findViewById(R.id.rb_1);
		rb2 = (RadioButton) findViewById(R.id.rb_2);
		rb3 = (RadioButton) findViewById(R.id.rb_3);
		rb4 = (RadioButton) findViewById(R.id.rb_4);
		rb5 = (RadioButton) findViewById(R.id.rb_5);
		rb6 = (RadioButton) findViewById(R.id.rb_6);
		rb_unit1 = (RadioButton) findViewById(R.id.rb_unit1);
		rb_unit2 = (RadioButton) findViewById(R.id.rb_unit2);
		rb_unit3 = (RadioButton) findViewById(R.id.rb_unit3);
		rb_unit4 = (RadioButton) findViewById(R.id.rb_unit4);
		rb_unit5 = (RadioButton) findViewById(R.id.rb_unit5);
		rb_unit6 = (RadioButton) findViewById(R.id.rb_unit6);
		rb_unit7 = (RadioButton) findViewById(R.id.rb_unit7);
		rb_unit8 = (RadioButton) findViewById(R.id.rb_unit8);
		rb_unit9 = (RadioButton) findViewById(R.id.rb_unit9);
		rb_unit10 = (RadioButton) findViewById(R.id.rb_unit10);
		rb_unit11 = (RadioButton) findViewById(R.id.rb_unit11);
		rb_unit12 = (RadioButton) findViewById(R.id.rb_unit12);
		rb_unit13 = (RadioButton) findViewById(R.id.rb_unit13);
		rb_unit14 = (RadioButton) findViewById(R.id.rb_unit14);
		rb_unit15 = (RadioButton) findViewById(R.id.rb_unit15);
		tv_inspectFXWT = (TextView) findViewById(R.id.tv_inspectFXWT);
		tv_inspectZGRQ = (TextView) findViewById(R.id.tv_inspectZGRQ);
		tv_inspectJCBH = (TextView) findViewById(R.id.tv_inspectJCBH);
		tv_inspectJCJZ = (TextView) findViewById(R.id.tv_inspectJCJZ);
		tv_inspectJCRQ = (TextView) findViewById(R.id.tv_inspectJCRQ);
		tv_inspectSPRQ = (TextView) findViewById(R.id.tv_inspectSPRQ);
		tv_inspectJARQ = (TextView) findViewById(R.id.tv_inspectJARQ);
		tv_inspectCFJE = (TextView) findViewById(R.id.tv_inspectCFJE);
		tv_inspectCFTZ = (TextView) findViewById(R.id.tv_inspectCFTZ);
		tv_inspectCLJG = (TextView) findViewById(R.id.tv_inspectCLJG);

	}
}
