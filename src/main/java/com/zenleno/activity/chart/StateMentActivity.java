/*
 * Shows an equipment statistics screen: at creation a progress dialog covers the hidden content
 * while a worker thread downloads a JSON summary, and the handler turns its "rows" array into a
 * one-row grid (a label column plus one column per row) and a bar chart of each row's CQWJ value.
 * After parsing, or after a parse failure, the dialog is cancelled and the content is shown. Two
 * buttons open ResultInfoActivity, one adding the trimmed search text, or open Wi-Fi settings when
 * the network check fails. The handler and helpers share the xValues, yValues, data and
 * simpleAdapter fields.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zenleno.activity.R;
import com.zenleno.activity.ResultInfoActivity;
import com.zenleno.bean.FixedRate;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateMentActivity extends Activity {
    private EditText et_textstate;
    private Button bt_state;
    private BarChart mBarChart;
    private ListView listView;
    private TextView tv_djl, tv_gl, tv_rq, tv_dt, tv_zh, tv_cj, tv_qzjj;
    private ArrayList<HashMap<String, String>> arrayList;
    private String[] data1, data2, data3, data4, data5, data6;
    private LinearLayout ll_seek, ll_statementcontent;
    private BarData mBarData;
    private ProgressDialog progressDialog;
    private Button bt_allstate;
    /**
     * Built during field initialisation with this activity, before onCreate runs; both button
     * listeners use it for the connectivity check.
     */
    private Network network = new Network(this);
    private String json;
    private ArrayList<HashMap<String, String>> data;
    private GridView gv_gridview;
    private SimpleAdapter simpleAdapter;
    /**
     * Labels of the first grid column; the handler's first loop reads indexes 0 to 4, and
     * initViewsr reads indexes 0 to 3.
     */
    private String[] data0 = new String[]{"名称", "一次检\n验合格", "定检率", "超期未检", "安装中"};
    /**
     * Bar labels and bar values, appended in step by the handler so that entry i's x index points
     * at label i.
     */
    private ArrayList<String> xValues = new ArrayList<>();
    private ArrayList<BarEntry> yValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it sits ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        // Lets the layout shrink for the soft keyboard and keeps the keyboard closed when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_state_ment);
        bt_allstate = (Button) findViewById(R.id.bt_alldevice);
        listView = (ListView) findViewById(R.id.lv_list);
        gv_gridview = (GridView) findViewById(R.id.gv_gridview);
        ll_seek = (LinearLayout) findViewById(R.id.eq_barchar);
        ll_statementcontent = (LinearLayout) findViewById(R.id.ll_statementcontent);
        // Order matters: ll_statementcontent must be found before progressDialog() hides it, and
        // the dialog must exist before the fetch starts, because the handler cancels it.
        progressDialog();
        ingetBarchar();
        incontent();
    }

    private void progressDialog() {
        progressDialog = new ProgressDialog(StateMentActivity.this);
        progressDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
        // 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("获取数据中");
        // The content stays hidden until the handler makes it visible on success or on failure.
        ll_statementcontent.setVisibility(View.GONE);

        progressDialog.show();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back while loading closes the dialog and also leaves the screen, rather than
                // leaving the user on empty content; returning false lets default key handling
                // continue.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    progressDialog.dismiss();
                    finish();


                }

                return false;
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs on the
     * main looper and may update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            json = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = new JSONArray(jsonObject.getString("rows"));
                data = new ArrayList<HashMap<String, String>>();
                // Runs once with i = 0, so data0[i + k] is data0[k]: name gets data0[0] and
                // DQYFDJS, SJYJS, YDJS and AZZ get data0[1] to data0[4], the header column.
                for (int i = 0; i < 1; i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    FixedRate fixedRate = new FixedRate();
                    fixedRate.name = data0[i];
                    fixedRate.DQYFDJS = data0[i + 1];
                    fixedRate.SJYJS = data0[i + 2];
                    fixedRate.YDJS = data0[i + 3];
                    fixedRate.AZZ = data0[i + 4];
                    map.put("name", fixedRate.name);
                    map.put("SJYJS", fixedRate.SJYJS);
                    map.put("YDJS", fixedRate.YDJS);
                    map.put("DQYFDJS", fixedRate.DQYFDJS);
                    map.put("AZZ", fixedRate.AZZ);
                    data.add(map);

                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject joo = (JSONObject) jsonArray.get(i);
                    // Bar labels keep only the last two characters of long types, so a
                    // six-character "ABCDEF" becomes "EF", and a three-character type is used
                    // whole.
                    if (joo.getString("SBLX").length() >= 4) {
                        xValues.add(joo.getString("SBLX").substring(joo.getString("SBLX").length() - 2, joo.getString("SBLX").length()));
                    } else {
                        xValues.add(joo.getString("SBLX"));
                    }
                    // The bar height is CQWJ parsed as a float, and i is the x index that ties it
                    // to the label just added.
                    yValues.add(new BarEntry(Float.valueOf(joo.getString("CQWJ")), i));
                    HashMap<String, String> map = new HashMap<String, String>();
                    FixedRate fixedRate = new FixedRate();
                    // Grid names of six or more characters get a line break after the third
                    // character, "ABCDEF" giving "ABC\nDEF"; names of four or five characters stay
                    // on one line even though their bar label was shortened.
                    if (joo.getString("SBLX").length() >= 6) {

                        fixedRate.name = insertAt(joo.getString("SBLX"), "\n", 3).toString();

                    } else {
                        fixedRate.name = joo.getString("SBLX");
                    }
                    // Each map key holds the JSON field under the header label at the same
                    // position: DQYFDJS takes YCJYHGL, SJYJS takes DJL, YDJS takes CQWJ, so the
                    // header and data columns line up.
                    fixedRate.DQYFDJS = joo.getString("YCJYHGL");
                    fixedRate.AZZ = joo.getString("AZZ");
                    fixedRate.SJYJS = joo.getString("DJL");
                    fixedRate.YDJS = joo.getString("CQWJ");
                    map.put("name", fixedRate.name);
                    map.put("SJYJS", fixedRate.SJYJS);
                    map.put("YDJS", fixedRate.YDJS);
                    map.put("DQYFDJS", fixedRate.DQYFDJS);
                    map.put("AZZ", fixedRate.AZZ);
                    data.add(map);
                }

                // One column per map, header included, so n rows give n + 1 columns laid out in a
                // single grid row.
                gv_gridview.setNumColumns(data.size());
                simpleAdapter = new SimpleAdapter(StateMentActivity.this, data, R.layout.item_state_gridview,
                        new String[]{"name", "SJYJS", "YDJS", "DQYFDJS", "AZZ"},
                        new int[]{R.id.tv_name, R.id.tv_SJYJS, R.id.tv_YDJS, R.id.tv_DQYFDJS, R.id.tv_AZZ});
                gv_gridview.setAdapter(simpleAdapter);
                // A new chart, 600 pixels high and full width, is added to ll_seek each time a
                // response is parsed.
                mBarChart = new BarChart(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 600);
                mBarChart.setLayoutParams(params);
                ll_seek.addView(mBarChart);
                // The chart is built from the field lists filled in the loop above.
                mBarData = getBarData(jsonArray.length(), 100, xValues, yValues);
                showBarChart(mBarChart, mBarData);
                // The dialog is closed and the content shown after the whole response has
                // parsed, or in the catch when it can't be.
                progressDialog.cancel();
                ll_statementcontent.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.cancel();
                ll_statementcontent.setVisibility(View.VISIBLE);
                Toast.makeText(StateMentActivity.this, "获取数据失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void ingetBarchar() {
        new Thread() {
            public void run() {

                try {
                    // Runs off the main thread because this is a blocking network call; only the
                    // handler touches views.
                    String js = GetWebData.getJsonData("http://api.example/ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?flag=listEquitInfo");
                    Message msg = Message.obtain();
                    msg.obj = js;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Sends an empty string on failure, which makes new JSONObject throw
                    // JSONException, so the handler takes its catch path: dialog cancelled,
                    // content shown, failure toast.
                    handler.obtainMessage(0, "").sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Builds four list rows from index 0 to 3 of data0 to data6, so data1 to data6 must be
     * assigned with at least four entries each before the call, or it throws. data4 goes to
     * tv_qzjj, data5 to tv_cj and data6 to tv_zh.
     */
    private void initViewsr() {
        arrayList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < 4; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            System.out.println("数组的数据data1" + data1[i]);
            map.put("data0", data0[i]);
            map.put("data1", data1[i]);
            map.put("data2", data2[i]);
            map.put("data3", data3[i]);
            map.put("data4", data4[i]);
            map.put("data5", data5[i]);
            map.put("data6", data6[i]);
            arrayList.add(map);

        }
        simpleAdapter = new SimpleAdapter(this, arrayList, R.layout.statement_item_list, new String[]{"data0",
                "data1", "data2", "data3", "data4", "data5", "data6"}, new int[]{R.id.tv_djl, R.id.tv_gl, R.id.tv_rq, R.id.tv_dt, R.id.tv_qzjj, R.id.tv_cj, R.id.tv_zh});
        listView.setAdapter(simpleAdapter);


    }

    /**
     * Expects barData built by getBarData; taps are accepted while dragging and both scaling modes
     * are off, so the chart stays at its initial fit.
     */
    private void showBarChart(BarChart barChart, BarData barData) {
        barChart.setDrawBorders(false);///是否在柱状图上添加边框
        barChart.setDescription("");// 数据描述
        barChart.setNoDataTextDescription("获取数据失败！");
        barChart.setDrawGridBackground(true); // 是否显示表格颜色
        barChart.setGridBackgroundColor(Color.WHITE); // 表格的颜色
        barChart.setTouchEnabled(true); // 设置是否可以触摸
        barChart.setDragEnabled(false);// 是否可以拖拽
        barChart.setScaleEnabled(false);// 是否可以缩放 x和y轴
        barChart.setPinchZoom(false);

        //背景颜色
        barChart.setBackgroundColor(getResources().getColor(R.color.color_text_selected));
        barChart.setDrawBarShadow(true);
        barChart.setData(barData);

        //隐藏右侧坐标轴，设置X轴网格线颜色
        barChart.getAxisRight().setEnabled(false);
        // A transparent grid colour hides the vertical x-axis grid lines while keeping the white
        // grid background.
        barChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));

        //图例
        Legend mLegend = barChart.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(8f);// 图例形状大小
        mLegend.setTextColor(Color.BLACK);// 颜色


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Bars grow upward over 2500 ms after the data is set.
        barChart.animateY(2500);

    }


    /**
     * 生成柱状图数据
     */
    private BarData getBarData(int count, float range, List<String> xValues, List<BarEntry> yValues) {


        // Wraps all values in a single purple data set, so the legend shows one entry; labels come
        // from xValues by each entry's x index.
        BarDataSet barDataSet = new BarDataSet(yValues, "设备种类数量");
        barDataSet.setColor(Color.rgb(170, 109, 202));
        barDataSet.setValueTextSize(10f);
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet);

        BarData barData = new BarData(xValues, barDataSets);
        return barData;
    }

    private void incontent() {
        et_textstate = (EditText) findViewById(R.id.et_textstate);
        bt_state = (Button) findViewById(R.id.bt_state);

        bt_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and only shows a prompt.
                if ("".equals(et_textstate.getText().toString().trim())) {
                    Toast.makeText(StateMentActivity.this, "请输入使用单位名称", Toast.LENGTH_SHORT).show();
                } else {
                    if (network.isNetworkConnected(StateMentActivity.this)) {
                        //带参数字符串跳转
                        Intent intent = new Intent(StateMentActivity.this, ResultInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // Both buttons send "a" = 1; only this search path also sends the trimmed
                        // text under "ed_state".
                        bundle.putInt("a", 1);
                        bundle.putString("ed_state", et_textstate.getText().toString().trim());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Without a connection the user is sent to Wi-Fi settings with a long
                        // toast, and no result screen is started.
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        Toast.makeText(StateMentActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();
                    }

                }


            }
        });

        bt_allstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same network check as the search button, but it opens the result screen without
                // a search term.
                if (network.isNetworkConnected(StateMentActivity.this)) {
                    //带参数字符串跳转
                    Intent intent = new Intent(StateMentActivity.this, ResultInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("a", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                    Toast.makeText(StateMentActivity.this, "本应用需要连接互联网！请链接网络...", Toast.LENGTH_LONG).show();
                }


            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the activity; held-key repeats are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            System.out.println("关闭来了");
            finish();


        }

        // Returns false for every key, back included, so the superclass handler is never reached
        // from here.
        return false;
    }

    /**
     * Returns text with insertion inserted at index, for example ("ABCDEF", "\n", 3) gives "ABC\nDEF".
     * An index greater than text.length() throws StringIndexOutOfBoundsException.
     */
    public static StringBuilder insertAt(String text, String insertion, int index) {
        StringBuilder sb = new StringBuilder();
        // A negative index also throws StringIndexOutOfBoundsException from StringBuilder.insert.
        sb.append(text).insert(index, insertion);
        return sb;
    }
}
