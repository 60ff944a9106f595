/*
 * Shows a device summary without a title bar, filling five text views from intent extras. The
 * extra keys differ from the field names; for example, "UnitName" fills SYDW and "InstallUnitName"
 * fills JYDW.
 */
package com.zenleno.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

public class EquipmentXQActivity extends Activity {
	private String SYDW;
	private String EquipmentName;
	private String SCRQ;
	private String JYDW;
	private String SBSYDD;
	private TextView tv_EquipmentName;
	private TextView tv_JYDW;
	private TextView tv_SCRQ;
	private TextView tv_SYDW;
	private TextView tv_SBSYDD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_equipment_xq);
		initView();
	}

	private void initView() {
		tv_EquipmentName = (TextView) findViewById(R.id.tv_EquipmentName);
		tv_JYDW = (TextView) findViewById(R.id.tv_JYDW);
		tv_SCRQ = (TextView) findViewById(R.id.tv_SCRQ);
		tv_SYDW = (TextView) findViewById(R.id.tv_SYDW);
		tv_SBSYDD = (TextView) findViewById(R.id.tv_SBSYDD);
		Bundle bundle = getIntent().getExtras();

		// A missing extra leaves its view showing no text.
		SYDW = bundle.getString("UnitName");
		EquipmentName = bundle.getString("DeviceName");
		SCRQ = bundle.getString("SCRQ");
		JYDW = bundle.getString("InstallUnitName");
		SBSYDD = bundle.getString("Location");

		tv_EquipmentName.setText(EquipmentName);
		tv_JYDW.setText(JYDW);
		tv_SCRQ.setText(SCRQ);
		tv_SYDW.setText(SYDW);
		tv_SBSYDD.setText(SBSYDD);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.equipment_xq, menu);
		return true;
	}

}
