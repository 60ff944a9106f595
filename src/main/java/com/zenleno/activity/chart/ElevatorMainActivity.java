/*
 * Searches locally stored maintenance units by company name, filing code and filing time, and
 * lists the matches. The three inputs are escaped and joined into a LIKE-based WHERE clause, which
 * is kept in the field where and passed to NativeDataHelper; each result replaces the list
 * adapter. The search runs once from onCreate with all fields empty, and again each time the
 * search button is pressed; the return area closes the screen. The class also holds helpers that
 * build a ten-slice pie dataset and style a PieChart with it.
 */
package com.zenleno.activity.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.adapter.CommonAdapter;
import com.zenleno.adapter.ViewHolder;
import com.zenleno.bean.MaintenanceUnit;
import com.zenleno.data.NativeDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯单位查询页面。
 */
public class ElevatorMainActivity extends BaseActivity implements OnClickListener{

	/** 查询条件的SQL语句 */
	private String where;
	/** 数据来源 */
	private List<MaintenanceUnit> data;
	/** 普通数据适配器 */
	private CommonAdapter<MaintenanceUnit> adapter;
	/** 数据库帮助类对象 */
	private NativeDataHelper nativeDataHelper;
	
	/** 单位名称输入框 */
	private EditText etUnit;
	/** 电梯编号输入框 */
	private EditText etBookcode;
	/** 电梯备案时间输入框 */
	private EditText etBooktime;
	/** 查询按钮 */
	private Button btnSearch;
	/** 单位查询结果列表 */
	private ListView lvElevator;
	/** 返回按钮 */
	private RelativeLayout rlayReturn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar must be removed before setContentView inflates the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elevator_main);
		
		/* 初始化 */
		initBaseData();//基本数据
		initView();//视图
		initEvents();//事件监听
		// This first search runs before any input, so each pattern is '%%' and every row whose
		// three columns are non-null matches.
		showSearchResult();//查询结果列表显示
	}
	
	@Override
	protected void initBaseData() {
		nativeDataHelper = new NativeDataHelper(this);
	}
	
	@Override
	protected void initView() {
		etUnit = (EditText) findViewById(R.id.et_unit);//单位名称输入框
		etBookcode = (EditText) findViewById(R.id.et_bookcode);//电梯备案编号输入框
		etBooktime = (EditText) findViewById(R.id.et_booktime);//备案时间输入框
		btnSearch = (Button) findViewById(R.id.btn_search);//查询按钮
		lvElevator = (ListView) findViewById(R.id.lv_elevator);//查询结果列表
		rlayReturn = (RelativeLayout) findViewById(R.id.rlay_return);//返回布局
	}
	
	@Override
	protected void initEvents() {
		rlayReturn.setOnClickListener(this);//返回
		btnSearch.setOnClickListener(this);//查询
	}

	@Override
	public void onClick(View v) {
		// initEvents routes both the return layout and the search button here; any other id falls
		// through to default and does nothing.
		switch (v.getId()) {
		case R.id.rlay_return:
			finish();//关闭页面
			break;
		case R.id.btn_search://查询
			showSearchResult();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 查询结果显示。
	 */
	private void showSearchResult() {
		//单引号转义，防止输入内容破坏SQL语句
		String unit = etUnit.getText().toString().replace("'", "''");
		// Doubling a quote keeps the text inside the SQL string literal. For example, O'Neil
		// becomes O''Neil.
		String bookcode = etBookcode.getText().toString().replace("'", "''");
		String booktime = etBooktime.getText().toString().replace("'", "''");
		where = "where companyname like '%" + unit + "%' and bookcode like '%" + 
				bookcode + "%' and booktime like '%" + booktime + "%'";
		
		//数据
		data = nativeDataHelper.getMaintenanceUnits(where);
		// When nothing matches, a toast is shown. The adapter below is still rebuilt with the
		// empty list, so earlier results are cleared from the screen.
		if(data.size() == 0) {
			showMemberToast(Toast.LENGTH_SHORT, "未搜索到符合条件的单位");
		}
		
		//适配器
		adapter = new CommonAdapter<MaintenanceUnit>(this, data, R.layout.adapter_maintenance) {
			
			@Override
			public void convert(ViewHolder helper, MaintenanceUnit item) {
				helper.setText(R.id.tv_companyname, item.getCompanyname());//单位名称
				helper.setText(R.id.tv_bookcode, item.getBookcode());//电梯备案编号
				helper.setText(R.id.tv_booktime, item.getBooktime());//备案时间
			}
		};
		
		// Each search installs a new adapter instead of updating the previous one.
		lvElevator.setAdapter(adapter);//显示列表
		
		clooseKeybord(etBookcode);//关闭软键盘
	}

	/**
	 * 获取饼状图数据。
	 * 
	 * @return 饼状图数据
	 */
	private PieData getPieData(int count, float range) {
		
		//x轴标签
		ArrayList<String> xVals = new ArrayList<String>();
		// There are ten fixed labels; each label's position in this list is the x index given to
		// its Entry below.
		xVals.add("采荷");
		xVals.add("弄口");
		xVals.add("钱江新城");
		xVals.add("四季青");
		xVals.add("彭埠");
		xVals.add("九堡");
		xVals.add("笕桥");
		xVals.add("丁桥");
		xVals.add("凯旋");
		xVals.add("东站枢纽");
		
		//yVals
		float quarterly1 = 14.0f;
        float quarterly2 = 13.0f;
        float quarterly3 = 11.0f;
        float quarterly4 = 13.0f;
        float quarterly5 = 8.0f;
        float quarterly6 = 11.0f;
        float quarterly7 = 13.0f;
        float quarterly8 = 9.0f;
        float quarterly9 = 8.0f;
        float quarterly10 = 3.0f;
        
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // Each Entry pairs a value with its label's x index. The values sum to 103, so with
        // percent display turned on in showChart, the first slice shows 14 / 103 ≈ 13.6%.
        yVals.add(new Entry(quarterly1, 0));
        yVals.add(new Entry(quarterly2, 1));
        yVals.add(new Entry(quarterly3, 2));
        yVals.add(new Entry(quarterly4, 3));
        yVals.add(new Entry(quarterly5, 4));
        yVals.add(new Entry(quarterly6, 5));
        yVals.add(new Entry(quarterly7, 6));
        yVals.add(new Entry(quarterly8, 7));
        yVals.add(new Entry(quarterly9, 8));
        yVals.add(new Entry(quarterly10, 9));
		
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        pieDataSet.setSliceSpace(4f);//设置饼块之间的间隔
        pieDataSet.setValueTextSize(11f);//设置显示字体大小
        
        //颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // There is one colour per slice, applied in entry order.
        colors.add(Color.rgb(205, 205, 205)); //灰
        colors.add(Color.rgb(114, 188, 223)); //蓝
        colors.add(Color.rgb(255, 123, 124)); //粉
        colors.add(Color.rgb(255, 239, 213)); //奶白色
        colors.add(Color.rgb(179, 238, 58)); //浅绿色
        colors.add(Color.rgb(139, 129, 76)); //卡其色
        colors.add(Color.rgb(139, 101, 8)); //橘黄色
        colors.add(Color.rgb(67, 110, 238)); //海蓝
        colors.add(Color.rgb(187, 255, 255)); //青蓝色
        colors.add(Color.rgb(255, 64, 64)); //红色
        pieDataSet.setColors(colors);
        
        // Converts 5 dp to pixels, since densityDpi / 160 is the density scale. On a 480 dpi
        // screen this is 5 × 3 = 15 px, which is how far a selected slice moves outward.
        float offSet = 5f * (getResources().getDisplayMetrics().densityDpi / 160f);
        pieDataSet.setSelectionShift(offSet);//设置饼块突出
        
        // Labels and values are matched by x index, so xVals and yVals must have the same length
        // and order.
        PieData pieData = new PieData(xVals, pieDataSet);
        
        return pieData;
	}
	
	/**
	 * 显示图表。
	 * 
	 * @param pieChart 饼状图
	 * @param pieData 图表数据
	 */
	private void showChart(PieChart pieChart, PieData pieData) {
		
		pieChart.setHoleColorTransparent(true);//设置中心透明
		// The transparent circle (66) is slightly larger than the hole (60), which leaves a
		// translucent ring around the hole.
		pieChart.setHoleRadius(60f);//设置小圆的半径
		pieChart.setTransparentCircleRadius(66f);//设置大圆的半径
		pieChart.setDescription("");//设置图表描述
		pieChart.setDrawCenterText(true);//绘制圆中间的文本
		pieChart.setDrawHoleEnabled(true);//设置环状图
		pieChart.setRotationAngle(180f);//设置表格旋转的角度
		pieChart.setRotationEnabled(true);//表格可以自由的旋转
		pieChart.setUsePercentValues(true);//所有数据百分比显示
		pieChart.setCenterText("");//表中心文字编辑
		
		pieChart.setData(pieData);
		
		Legend mLegend = pieChart.getLegend();//设置比例图
		mLegend.setPosition(LegendPosition.RIGHT_OF_CHART_CENTER);//表格右中显示图示
		mLegend.setXEntrySpace(0);
		mLegend.setYEntrySpace(0);
		
		// Both axes animate over 1000 ms each. The call comes after the data and legend are set,
		// so the animation draws the final setup.
		pieChart.animateXY(1000, 1000);//纵横动画
	}
}
