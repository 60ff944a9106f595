/*
 * Shows a warning statistics screen. The screen fills from three JSON feeds fetched on a
 * background thread and then handed to a main-thread Handler as messages 1, 2 and 3. Message 1
 * fills a grid table of names, counts and percentages. Message 2 builds a bar chart and six
 * percentage labels. Message 3 builds a pie chart, or a no-data message, and only then closes the
 * progress dialog and reveals the content that progressDialog() hid. The handler cases share the
 * field total and append to list fields, and the buttons wired in incontent() check the network
 * before opening ResultInfoActivity with bundle extras.
 */
package com.zenleno.activity.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.bean.Warning;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarningMainActivity extends Activity{
    /**
     * Six label views under the bar chart, the same views as tv_text1barchart to tv_text6barchart;
     * case 2 of the handler writes a name and percentage into each by row index.
     */
    private TextView[] textViews2 = new TextView[6];
    private GridView gy_warning;
    private LinearLayout ll_warningcontent,ll_barchar,ll_piechart2,ll_seek,ll_piechart2_searcwaring
            ,ll_piechart2_allwaring;
    private TextView tv_piechart2_nodatawaring,
    tv_text1barchart,tv_text2barchart,tv_text3barchart,tv_text4barchart,tv_text5barchart,tv_text6barchart,
    tv_text2piechart1,tv_text3piechart1,tv_text4piechart1,tv_text1piechart1;
    private EditText et_texwarn1;
    private EditText et_texwarn2;
    private EditText et_texwarn3;
    private Button bt_allwaring1,bt_allwaring2,bt_allwaring3,bt_worksearch1,bt_worksearch2,bt_worksearch3;
    private BarChart mBarChart;
    private BarData mBarData;
    private PieChart mCharts;
    private PieChart mChartser;
    private Network network = new Network(this);
    private TextView[] textViews;
    /**
     * countnum is taken from the equipment feed's "count" field in case 2, and pieRowText and
     * pieRowsText are rebuilt from the certificate rows in case 3.
     */
    private String countnum,pieRowText,pieRowsText;
    private String et_warn1,et_warn2,et_warn3;
    private ProgressDialog progressDialog;

    /**
     * Per-row counts parsed from the "SL" fields: unitTypeCounts for the grid feed (case 1) and
     * barCounts for the bar feed (case 2); each is sized to its feed's row count.
     */
    private float unitTypeCounts[],barCounts[];
    /**
     * Running sum used as the percentage divisor; cases 1 and 2 both reset and reuse it, and
     * getBarData reads it for the legend label.
     */
    private float total;
    private ArrayList<String> xValues1 = new ArrayList<>();
    /**
     * Bar x labels, appended by case 2 and never cleared, so they match the bar entries only
     * because each feed is posted once per activity.
     */
    private ArrayList<String> xValues2 = new ArrayList<>();
    private ArrayList<String> xValues3 = new ArrayList<>();
    /**
     * Pie slice values in row order, parallel to the labels in xValues3.
     */
    private ArrayList<Entry> yValues3 = new ArrayList<>();
    /**
     * Grid rows: case 1 first adds a header row, then one map per data row, all keyed by "name",
     * "sl" and "bfb".
     */
    private ArrayList<HashMap<String, Object>> arrayListl = new ArrayList<>();
    /**
     * A single Warning object whose fields are overwritten for every grid row; each row's map
     * takes the strings directly, so later rows do not change earlier maps.
     */
    private Warning warning = new Warning();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_warning_main);
        gy_warning = (GridView) findViewById(R.id.gy_warning);
        ll_warningcontent = (LinearLayout) findViewById(R.id.ll_warningcontent);
        ll_barchar = (LinearLayout) findViewById(R.id.ll_barchar);
        ll_piechart2 = (LinearLayout) findViewById(R.id.ll_piechart2);
        ll_piechart2_searcwaring = (LinearLayout) findViewById(R.id.ll_piechart2_searcwaring);
        ll_piechart2_allwaring = (LinearLayout) findViewById(R.id.ll_piechart2_allwaring);
        tv_text1piechart1 = (TextView) findViewById(R.id.tv_text1piechart1);
        tv_text2piechart1 = (TextView) findViewById(R.id.tv_text2piechart1);
        tv_text3piechart1 = (TextView) findViewById(R.id.tv_text3piechart1);
        tv_text4piechart1 = (TextView) findViewById(R.id.tv_text4piechart1);
        tv_piechart2_nodatawaring = (TextView) findViewById(R.id.tv_piechart2_nodatawaring);
        tv_text1barchart = (TextView) findViewById(R.id.tv_text1barchart);
        tv_text2barchart = (TextView) findViewById(R.id.tv_text2barchart);
        tv_text3barchart = (TextView) findViewById(R.id.tv_text3barchart);
        tv_text4barchart = (TextView) findViewById(R.id.tv_text4barchart);
        tv_text5barchart = (TextView) findViewById(R.id.tv_text5barchart);
        tv_text6barchart = (TextView) findViewById(R.id.tv_text6barchart);

        textViews2[0]=(TextView) findViewById(R.id.tv_text1barchart);
        textViews2[1]=(TextView) findViewById(R.id.tv_text2barchart);
        textViews2[2]=(TextView) findViewById(R.id.tv_text3barchart);
        textViews2[3]=(TextView) findViewById(R.id.tv_text4barchart);
        textViews2[4]=(TextView) findViewById(R.id.tv_text5barchart);
        textViews2[5]=(TextView) findViewById(R.id.tv_text6barchart);
        // The dialog goes up and the content is hidden before the fetch starts. The handler runs
        // on this main thread, so no message is handled before onCreate returns and incontent()
        // has run.
        progressDialog();
        //图表获取图表web数据
        ingetChar();
        //图表下功能点
        incontent();
    }

    /**
     * Hides the content layout and shows a modal loading dialog; handler case 3 is the only place
     * that closes it and shows the content again.
     */
    private void progressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);// 是否可以按下回退键取消
        progressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setMessage("获取数据中");
        ll_warningcontent.setVisibility(View.GONE);
        progressDialog.show();
        // A back press while the dialog is up closes the dialog and also finishes the activity, so
        // the user leaves the screen rather than seeing half-loaded content.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    progressDialog.dismiss();
                    finish();
                }
                // Returning false lets the dialog go on with its normal key handling after this
                // listener.
                return false;
            }
        });
    }

    /**
     * Runs the three blocking downloads one after another on a new thread and passes each raw JSON
     * string to the handler, tagged 1, 2 or 3.
     */
    private void ingetChar() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Fetches the grid feed; obtainMessage(1, json) with sendToTarget() posts it
                    // as a message, the same way msg2 and msg3 are posted below.
                    handler.obtainMessage(1, GetWebData.getJsonData("http://api.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=list")).sendToTarget();
                    String jsonchart2 = GetWebData.getJsonData("http://api.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listEquipment");
                    // Messages are posted in order 1, 2, then 3. Case 3 dismisses the progress dialog
                    // and reveals the content, so the bar chart is already built by the time the
                    // screen appears.
                    Message msg2 = Message.obtain();
                    msg2.obj = jsonchart2;
                    msg2.what = 2;
                    handler.sendMessage(msg2);
                    //执行数据获取
                    String jsonchart3 = GetWebData.getJsonData("http://api.example/ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listCertificate");
                    Message msg3 = Message.obtain();
                    msg3.obj = jsonchart3;
                    msg3.what = 3;
                    handler.sendMessage(msg3);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure posts message 3 with an empty string. Parsing it in case 3
                    // throws a JSONException, so the dialog still closes and a failure toast
                    // appears. Messages already posted before the failure are still handled, in
                    // order.
                    handler.obtainMessage(3, "").sendToTarget();
                }
            }
        }.start();
    }

    /**
     * 加载饼图数据
     * return PieData
     */
    private PieData getPieDataer(int count, float range, List<String> xValues, List<Entry> yValues) {

        // y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        // Builds the pie data set for the given labels and values; count and range are not read
        // here.
        pieDataSet.setSliceSpace(0f); // 设置个饼状图之间的距离

        pieDataSet.setValueTextSize(11f);
        // 饼图颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slices take these ten colors in list order, starting with the grey for the first row.
        colors.add(Color.rgb(205, 205, 205));
        colors.add(Color.rgb(114, 188, 223));
        colors.add(Color.rgb(255, 123, 124));
        colors.add(Color.rgb(255, 239, 213));
        colors.add(Color.rgb(67, 110, 238));
        colors.add(Color.rgb(187, 255, 255));
        colors.add(Color.rgb(255, 64, 64));
        colors.add(Color.rgb(118, 238, 0));
        colors.add(Color.rgb(255, 193, 37));
        colors.add(Color.rgb(160, 32, 240));
        pieDataSet.setColors(colors);
        // 选中态多出的长度
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 150f);
        pieDataSet.setSelectionShift(px);

        // Labels and values are paired by index, so xValues and yValues must be the same length
        // and in the same order.
        PieData pieData = new PieData(xValues, pieDataSet);
        // 值小于3的扇区不显示文字
        List<Boolean> isShowT=new ArrayList<Boolean>();
        // The flags are built from the raw values, not from the percentages that showCharter
        // displays; for example values [2, 98] give flags [false, true], so the 2 slice has no
        // text.
        for(int i=0;i<yValues.size();i++){
            System.out.println();
           if(yValues.get(i).getVal()<3.0){
               isShowT.add(false);
           }
            else{
               isShowT.add(true);
           }
            // The same growing list is passed on every pass, so after the loop the data holds one
            // flag per entry.
            pieData.setIsShowText(isShowT);
        }
        return pieData;
    }

    /**
     * Styles the pie as a ring with a transparent hole and a legend to its right, attaches the
     * data, then animates it in.
     */
    private void showCharter(PieChart pieChart, PieData pieData) {
        pieChart.setHoleColorTransparent(true);
        // Hole radius 60 and transparent circle 66 leave a thin semi-transparent band between the
        // hole and the coloured slices.
        pieChart.setHoleRadius(60f);  //半径
        pieChart.setTransparentCircleRadius(66f); // 半透明圈
        pieChart.setDescription("");

        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setDrawHoleEnabled(true);

        // A 180-degree starting angle puts the first slice at the left of the ring; users can
        // still rotate it by hand.
        pieChart.setRotationAngle(180);

        pieChart.setRotationEnabled(true); // 可以手动旋转

        // Slice text shows each value as a share of the sum rather than the raw SUM.
        pieChart.setUsePercentValues(true);  //显示成百分比

        pieChart.setCenterText("");  //饼状图中间的文字

        // The data is attached before the legend is taken, so the legend below is styled after the
        // data is set.
        pieChart.setData(pieData);
        // 获取图例
        Legend mLegend = pieChart.getLegend();

        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        mLegend.setXEntrySpace(0f);
        mLegend.setYEntrySpace(0f);
        // 设置动画
        pieChart.animateXY(1000, 1000);


    }

    /**
     * Styles the bar chart and attaches the data; the layout must already hold the chart, as
     * handler case 2 does before calling this.
     */
    private void showBarChart(BarChart barChart, BarData barData) {
        barChart.setDrawBorders(false); // 是否在柱状图上添加边框

        // no description text
        barChart.setDescription("");// 数据描述
        // 如果没有数据的时候，会显示这个，类似listview的emtpyview
        barChart.setNoDataTextDescription("没有数据！");

        barChart.setDrawGridBackground(true); // 是否显示表格颜色
        barChart.setGridBackgroundColor(Color.WHITE); // 表格的颜色

        // Touch stays on while dragging, scaling and pinch zoom are off, so the chart cannot be
        // panned or zoomed.
        barChart.setTouchEnabled(true); // 设置是否可以触摸

        barChart.setDragEnabled(false);// 是否可以拖拽
        barChart.setScaleEnabled(false);// 是否可以缩放
        barChart.setPinchZoom(false);//需与setScaleEnabled联合判断才可缩放

        barChart.setBackgroundColor(getResources().getColor(R.color.color_text_selected));// 设置背景

        barChart.setDrawBarShadow(true);

        // Styling continues after the data is attached, so the axis and legend settings below act
        // on the chart that now holds the data.
        barChart.setData(barData); // 设置数据

        // 右侧的y轴 设置为不可见
        YAxis yAxisRight = barChart.getAxisRight();

        // Only the left y-axis is drawn.
        yAxisRight.setEnabled(false);

        // A transparent grid color hides the vertical grid lines, leaving the white grid
        // background.
        barChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));

        // 获取柱状图下方的图示
        Legend mLegend = barChart.getLegend();
        // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(8f);
        // Legend entries use small black circles under the chart.
        mLegend.setTextColor(Color.BLACK);
        // 获取 x轴
        XAxis xAxis = barChart.getXAxis();

        // 设置显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置动画，可以设置x y轴的动画
        barChart.animateY(2500);


    }

    /**
     * Wraps the bar entries in one green data set whose legend label is the field total cast to
     * int. For example, total 8.0 gives "总共8", and 7.9 would give "总共7", so the caller must finish
     * summing total before calling this. count and range are not read here.
     */
    private BarData getBarData(int count, float range, List<String> xValues, List<BarEntry> yValues) {


        // y轴的数据集合
        BarDataSet barDataSet = new BarDataSet(yValues, "总共" + (int) total);

        barDataSet.setColor(Color.rgb(144, 238, 144));

        barDataSet.setValueTextSize(10f);
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet); // add the datasets

        // Labels and entries are paired by each entry's x index, which case 2 sets to the row
        // position.
        BarData barData = new BarData(xValues, barDataSets);
        return barData;

    }


    /**
     * Created with no Looper argument while the activity is built on the main thread, so every
     * case below runs on the UI thread and may touch views directly. The thread posts cases 1, 2
     * and 3 in that order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1: grid table of names, counts and percentages from the "list" feed.
                    String json1 = (String) msg.obj;
                    // total is shared with case 2 and holds the total of the current feed, so it is
                    // reset before summing.
                    total = 0;
                    try {
                        JSONObject object = new JSONObject(json1);
                        JSONArray jsonArray = new JSONArray(object.getString("rows"));
                        // The whole array is summed first, so every percentage in the second loop
                        // uses the full total.
                        unitTypeCounts = new float[jsonArray.length()];
                        textViews = new TextView[jsonArray.length()];

                        // The header row is added before any data row so the grid shows it first.
                        HashMap<String, Object> tilttileMap = new HashMap<String, Object>();
                        tilttileMap.put("name", "单位类型");
                        tilttileMap.put("sl", "数量");
                        tilttileMap.put("bfb", "百分比");
                        arrayListl.add(tilttileMap);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jo = jsonArray.getJSONObject(i);
                            unitTypeCounts[i] = Float.valueOf(jo.getString("SL")).floatValue();
                            total = total + unitTypeCounts[i];
                        }
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jo = jsonArray.getJSONObject(j);
                            //设置小数位
                            NumberFormat nt = NumberFormat.getInstance();
                            nt.setMaximumFractionDigits(2);
                            // The percentage is rounded to at most two decimals. For example, unitTypeCounts =
                            // [1, 2] gives total = 3 and cells "33.33%" and "66.67%".
                            String s = nt.format(unitTypeCounts[j] / total * 100);
                            HashMap<String, Object> tilttileMap_1 = new HashMap<String, Object>();
                            warning.NAME = (jo.getString("NAME").trim());
                            warning.SL = (jo.getString("SL").trim());
                            warning.BFB= (s + "%");
                            tilttileMap_1.put("name", warning.NAME);
                            tilttileMap_1.put("sl", warning.SL);
                            tilttileMap_1.put("bfb", warning.BFB);
                            arrayListl.add(tilttileMap_1);
                        }
                        // Each map's "name", "sl" and "bfb" values fill the three TextViews of one
                        // warngv cell layout, in that order.
                        SimpleAdapter simpl = new SimpleAdapter(WarningMainActivity.this, arrayListl, R.layout.warngv, new String[]{"name", "sl", "bfb"}, new int[]{R.id.tv_gv_name, R.id.tv_gv_sl, R.id.tv_gv_bfb});
                        gy_warning.setAdapter(simpl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Case 2: bar chart and percentage labels from the "listEquipment" feed.
                    String json2 = (String) msg.obj;
                    total = 0;
                    try {
                        JSONObject object = new JSONObject(json2);
                        countnum = object.getString("count");
                        JSONArray jsonArray = new JSONArray(object.getString("rows"));

                        // Each row adds a label, a bar entry at x index i and a count, so the
                        // three stay aligned by row position.
                        barCounts = new float[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            xValues2.add(jo.getString("NAME").trim());
                            yValues2.add(new BarEntry(Float.valueOf(jo.getString("SL")), i));
                            barCounts[i] = Float.valueOf(jo.getString("SL")).floatValue();
                            System.out.println(Float.valueOf(jo.getString("SL")).floatValue()+"---------");
                            total = total + barCounts[i];
                        }
                            // One formatter with at most two fraction digits serves every label in
                            // the loop below.
                            NumberFormat nt = NumberFormat.getInstance();
                            nt.setMaximumFractionDigits(2);
                        // j indexes textViews2 directly, and that array holds six views, one per
                        // fixed label under the chart.
                        for (int j = 0; j < barCounts.length; j++) {
                           System.out.println(barCounts[j]+"s3");
                            // A zero total would divide by zero, so each label reads "0%" instead.
                            // For example, barCounts = [2, 6] gives total = 8 and labels name + "25%" and
                            // name + "75%", with no separator between name and number.
                            if(total == 0){
                                textViews2[j].setText(xValues2.get(j) + "0" + "%");
                            }else{
                                String s = nt.format(barCounts[j] / total * 100);
                                textViews2[j].setText(xValues2.get(j) + s + "%");
                            }
                            }
                        // A fresh chart is created and added to ll_barchar here rather than taken
                        // from the layout, filling the container in both directions.
                        mBarChart = new BarChart(getApplicationContext());
                        LinearLayout.LayoutParams mbarlp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        mBarChart.setLayoutParams(mbarlp);
                        ll_barchar.addView(mBarChart);

                        // Called after the summing loop, so the legend shows this feed's total;
                        // the length and 100f arguments are not read by getBarData.
                        mBarData = getBarData(jsonArray.length(), 100f, xValues2, yValues2);
                        showBarChart(mBarChart, mBarData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // Case 3: pie chart from the "listCertificate" feed; it also ends the loading
                    // state for every outcome.
                    String json3 = (String) msg.obj;
                    pieRowText = "";
                    pieRowsText = "";
                    try {
                        JSONObject object = new JSONObject(json3);
                        JSONArray jsonArray = new JSONArray(object.getString("rows"));
                        if (null != jsonArray && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                // The slice label joins NAME and the server's PERCENT with a
                                // percent sign and no separator; for example NAME "A" and PERCENT
                                // "40" give "A40%".
                                xValues3.add(jo.getString("NAME") + jo.getString("PERCENT") + "%");
                                // BarEntry is a subclass of Entry, so it fits the pie's value
                                // list; the SUM field gives the slice size.
                                yValues3.add(new BarEntry(Float.valueOf(jo.getString("SUM")), i));
                                // pieRowText holds one row's label followed by its SUM and a space. pieRowsText
                                // collects these for all rows, for example "A40% 8 B60% 12 ".
                                pieRowText = xValues3.get(i) + jo.getString("SUM")+" ";
                                pieRowsText += pieRowText;
                            }

                            // The pie gets a fixed 500-pixel height at full width inside
                            // ll_piechart2.
                            mChartser = new PieChart(getApplicationContext());
                            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, 500);
                            mChartser.setLayoutParams(mlp);
                            ll_piechart2.addView(mChartser);

                            // The pie data is built from xValues3 and yValues3 only after the loop
                            // has filled both lists.
                            PieData mPieDataer = getPieDataer(jsonArray.length(), 100f, xValues3, yValues3);

                            showCharter(mChartser, mPieDataer);
                            tv_piechart2_nodatawaring.setVisibility(View.GONE);
                        }else{
                            // With no rows, the pie area and both of its sub-layouts are hidden
                            // and only the no-data text is shown.
                            ll_piechart2.setVisibility(View.GONE);
                            ll_piechart2_searcwaring.setVisibility(View.GONE);
                            ll_piechart2_allwaring.setVisibility(View.GONE);
                            tv_piechart2_nodatawaring.setVisibility(View.VISIBLE);
                        }
                        // The dialog is closed and the content shown for both the empty and
                        // non-empty cases. A JSON error does the same in the catch, with a toast.
                        progressDialog.dismiss();
                        ll_warningcontent.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        ll_warningcontent.setVisibility(View.VISIBLE);
                        Toast.makeText(WarningMainActivity.this, "获取数据失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

    };

    /**
     * Declared after the handler, but field initializers all run while the activity is
     * constructed, so the list exists before any message arrives.
     */
    private ArrayList<BarEntry> yValues2 = new ArrayList<>();
    /**
     * Binds the three input fields and six buttons. Buttons 1 to 3 each open ResultInfoActivity
     * with "a" = 3, the matching "key" 1, 2 or 3 and a "waring1", "waring2" or "waring3" string.
     * Each "all" button sends an empty string and "keywarn" key*10+1, and each search button sends
     * the trimmed input and "keywarn" key*10.
     */
    private void incontent() {
        //输入框
        et_texwarn1 = (EditText) findViewById(R.id.et_texwarn1);
        et_texwarn2 = (EditText) findViewById(R.id.et_texwarn2);
        et_texwarn3 = (EditText) findViewById(R.id.et_texwarn3);
        // These early reads only hold whatever text the fields start with; the search buttons read
        // the fields again on each click.
        et_warn2 = et_texwarn2.getText().toString().trim();
        et_warn3 = et_texwarn3.getText().toString().trim();
        //布局
        ll_seek = (LinearLayout) findViewById(R.id.ll_seek);
        //按钮
        bt_allwaring1 = (Button) findViewById(R.id.bt_allwaring1);
        bt_allwaring2 = (Button) findViewById(R.id.bt_allwaring2);
        bt_allwaring3 = (Button) findViewById(R.id.bt_allwaring3);
        bt_worksearch1 = (Button) findViewById(R.id.bt_worksearch1);
        bt_worksearch2 = (Button) findViewById(R.id.bt_worksearch2);
        bt_worksearch3 = (Button) findViewById(R.id.bt_worksearch3);

        //按钮事件
        //查询环节
        bt_allwaring1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button first checks connectivity; without a network it opens the Wi-Fi
                // settings screen and shows a toast instead of starting the search.
                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else {
                    Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // For example, this button sends key 1 with keywarn 11, and bt_worksearch1
                    // sends key 1 with keywarn 10.
                    bundle.putInt("a", 3);
                    bundle.putString("waring1", "");
                    bundle.putInt("key", 1);
                    bundle.putInt("keywarn", 11);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        bt_allwaring2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else {
                    Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("a", 3);
                    bundle.putString("waring2", "");
                    bundle.putInt("key", 2);
                    bundle.putInt("keywarn", 21);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        bt_allwaring3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else {
                    Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("a", 3);
                    bundle.putString("waring3", "");
                    bundle.putInt("key", 3);
                    bundle.putInt("keywarn", 31);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        bt_worksearch1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The text is read and trimmed before the network check, so spaces alone count as
               // empty input.
               et_warn1 = et_texwarn1.getText().toString().trim();

                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else { if(et_warn1.length() > 0){
                    Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("a", 3);
                    bundle.putString("waring1", et_warn1);
                    bundle.putInt("key", 1);
                    bundle.putInt("keywarn", 10);
                    intent.putExtras(bundle);
                    startActivity(intent);
            }else{
                Toast.makeText(WarningMainActivity.this, "请输入", Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

        bt_worksearch2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as bt_worksearch1, for the second field with key 2 and keywarn 20.
                et_warn2 =et_texwarn2.getText().toString().trim();
                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else {
                    if(et_warn2.length() > 0){
                        Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("a", 3);
                        bundle.putString("waring2", et_warn2);
                        bundle.putInt("key", 2);
                        bundle.putInt("keywarn", 20);
                        intent.putExtras(bundle);
                        startActivity(intent);
                }else{
                        Toast.makeText(WarningMainActivity.this, "请输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_worksearch3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as bt_worksearch1, for the third field with key 3 and keywarn 30.
                et_warn3 = et_texwarn3.getText().toString().trim();

                if (!(network.isNetworkConnected(WarningMainActivity.this))) {
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingsIntent);
                    Toast.makeText(WarningMainActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();//弹出对话框提示连接网络
                } else {  if (et_warn3.length() > 0){
                    Intent intent = new Intent(WarningMainActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("a", 3);
                    bundle.putString("waring3", et_warn3);
                    bundle.putInt("key", 3);
                    bundle.putInt("keywarn", 30);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Toast.makeText(WarningMainActivity.this, "请输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
