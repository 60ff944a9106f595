/*
 * Screen that shows details for one record passed in through intent extras. onCreate hides the
 * title bar, inflates the layout and calls initView, which binds six text views and fills three of
 * them from the extras "UnitName", "UnitCode" and "LastEditDate".
 */
package com.zenleno.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

public class DetailsActivity extends Activity {

	private String EnterpriseName;
	private String Regcode;
	private String CheckDate;
	private String InspectionUnit;
	private String CheckContent;
	private String UnqualifiedContent;
	private TextView tv_EnterpriseName;
	private TextView tv_Regcode;
	private TextView tv_CheckDate;
	private TextView tv_InspectionUnit;
	private TextView tv_CheckContent;
	private TextView tv_UnqualifiedContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_details);
		initView();
	}

	private void initView() {
		tv_EnterpriseName = (TextView) this.findViewById(R.id.tv_EnterpriseName);
		tv_Regcode = (TextView) this.findViewById(R.id.tv_Regcode);
		tv_CheckContent = (TextView) this.findViewById(R.id.tv_CheckContent);
		tv_UnqualifiedContent = (TextView) this
				.findViewById(R.id.tv_UnqualifiedContent);
		tv_CheckDate = (TextView) this.findViewById(R.id.tv_CheckDate);
		tv_InspectionUnit = (TextView) this.findViewById(R.id.tv_InspectionUnit);
		
		// getExtras returns null when the starting intent carried no extras, and the getString
		// calls below would then throw; a missing key gives null.
		Bundle bundle=getIntent().getExtras(); 
		EnterpriseName=bundle.getString("UnitName");
		Regcode=bundle.getString("UnitCode");
		CheckDate=bundle.getString("LastEditDate");
		
		// Inspection unit, check content and unqualified content views keep their layout text,
		// since no values are set for them.
		tv_EnterpriseName.setText(EnterpriseName);
		tv_Regcode.setText(Regcode);
		tv_CheckDate.setText(CheckDate);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details, menu);
		// Returning true makes the inflated details menu visible.
		return true;
	}

}
