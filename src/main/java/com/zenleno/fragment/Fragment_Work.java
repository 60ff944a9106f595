/*
 * Lists workers from a personnel web service, either searched by a name keyword or unfiltered, and
 * loads further pages as the user scrolls to the end. Network calls run on worker threads that
 * write the shared work, nextWork and pageIndex fields, then post a code to the handler, which
 * updates the views on the main thread. onActivityCreated must run first. It binds the activity's
 * views, picks the first query from the intent's keywork extra, and calls getWorkitem, which wires
 * row taps, the paging footer and the search button. is_loading keeps page loads from overlapping.
 */
package com.zenleno.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleno.activity.BaseActivity;
import com.zenleno.activity.R;
import com.zenleno.activity.Work_Item;
import com.zenleno.adapter.WorkAdpter;
import com.zenleno.bean.Work;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Fragment_Work extends Fragment {

    /**
     * Keyword sent to the service. It holds raw text after a button press or from the intent, and
     * a URL-encoded form once a loader has run. An empty value means the unfiltered list.
     */
    private String name;

    private ArrayList<Work> work;

    /**
     * Page just fetched by addlistview, appended to work by the handler's case 1.
     */
    private ArrayList<Work> nextWork;

    /**
     * Row count before the latest append, used to keep the scroll position near the old end of the
     * list.
     */
    private int addlist=0;

    private ListView listView;

    private Button bt_worker;

    /**
     * Footer view under the list; its loading child is shown while a page is being fetched.
     */
    private View loging;

    private Network network = new Network(getActivity());

    private EditText et_texworker;

    /**
     * Last page requested by paging. It is incremented before each fetch and reset to 1 by a new
     * search.
     */
    private int pageIndex = 1;

    /**
     * A next page is loading; no other page load starts until the handler has its result.
     */
    private boolean is_loading = false;

    /**
     * Intent extra that chooses the first load: 0 searches by name and 1 fetches the full list.
     * Other values load nothing until the user acts.
     */
    private int keywork;

    private TextView tv_worknodata;

    /**
     * what 0 replaces the list and shows the empty-state text when there are no rows. 1 means a
     * page was appended. 2 means the next page came back empty or failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Every sender puts the current list in obj, so this keeps work pointing at the list
            // being shown.
            work = (ArrayList<Work>) msg.obj;
            switch (msg.what) {
                case 0:
                    Log.i("msg",work.size()+"");
                    if (work.size()==0){

                        tv_worknodata.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        tv_worknodata.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        listView.setAdapter(new WorkAdpter(getActivity(), work));
                    }
                    break;
                case 1:
                    is_loading = false;
                    work.addAll(nextWork);
                    // Records the size before the append. With 20 rows and a 20-row page, work
                    // grows to 40, addlist becomes 20, and the list scrolls to row 19, the last
                    // row that was there before.
                    addlist=work.size()-nextWork.size();
                    tv_worknodata.setVisibility(View.GONE);
                    loging.findViewById(R.id.loading).setVisibility(View.GONE);
                    // Adding the footer made ListView wrap the adapter in a HeaderViewListAdapter,
                    // so the WorkAdpter is reached through getWrappedAdapter before it is told its
                    // data grew.
                    listView.setSelection(addlist-1);
                    ((WorkAdpter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    break;
                case 2:
                    // Clears the flag so the next scroll to the end can try again.
                    is_loading = false;
                    new WorkAdpter(getActivity(), work).notifyDataSetChanged();
                    Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                    tv_worknodata.setVisibility(View.GONE);
                    loging.findViewById(R.id.loading).setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_three,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables the onCreateOptionsMenu callback below.
        setHasOptionsMenu(true);


        // Views are looked up through the activity because this fragment's layout is part of the
        // activity's view tree by this point. The footer is inflated separately.
        listView = (ListView) getActivity().findViewById(R.id.lv_worklistview);
        et_texworker = (EditText) getActivity().findViewById(R.id.et_texworker);
        bt_worker = (Button) getActivity().findViewById(R.id.bt_worker);
        loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro, null);
        tv_worknodata = (TextView) getActivity().findViewById(R.id.tv_worknodata);
        Bundle bundle = getActivity().getIntent().getExtras();
        // getExtras must be non-null here, since the extras decide which query fills the list
        // first.
        keywork = bundle.getInt("keywork");
        if (keywork == 0){
            name = bundle.getString("ed_textwork");
            if (name != null){
                et_texworker.setText(name);
            }
            getWork();
        }else if (keywork == 1){
            getWorkall();
        }

        // Listeners are wired for every keywork value, including values that skip the first load.
        getWorkitem();
    }

    private void getWorkitem() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loading footer sits at position work.size() and has no worker.
                if (position >= work.size()) {
                    return;
                }
                if (network.isNetworkConnected(getActivity())) {
                    final String workid = work.get(position).getId();
                    // The selected worker's id goes to Work_Item through the private "data"
                    // preferences under the key workid rather than as an intent extra. commit
                    // writes it before the activity starts.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", getActivity().MODE_PRIVATE).edit();
                    editor.putString("workid", workid);
                    editor.commit();
                    Intent intent = new Intent(getActivity(), Work_Item.class);
                    startActivity(intent);
                } else {
                    // Without a connection, the Wi-Fi settings screen opens instead of the detail
                    // view.
                    Intent intent = new Intent(
                            Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                    Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // This is the footer instance that the scroll listener and the handler toggle, because it
        // replaces the one inflated in onActivityCreated.
        loging = LayoutInflater.from(getActivity()).inflate(R.layout.scro, null);
        loging.findViewById(R.id.loading).setVisibility(View.GONE);
        listView.addFooterView(loging);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleItem;
            private int totalItemCounts;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // lastVisibleItem is one past the last visible position. With 21 items (20 rows
                // plus the footer), a first position of 14 and 7 visible items give 21, which
                // equals the total, so the footer is on screen.
                totalItemCounts = totalItemCount;
                lastVisibleItem = firstVisibleItem + visibleItemCount;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load the next page once the list has come to rest at its end
                if (!is_loading && totalItemCounts == lastVisibleItem
                        && scrollState == SCROLL_STATE_IDLE) {
                    if (network.isNetworkConnected(getActivity())) {
                        loging.findViewById(R.id.loading).setVisibility(View.VISIBLE);

                        // An empty box makes addlistview page through the unfiltered listInfo
                        // query. Otherwise the trimmed text is UTF-8 encoded and the listKey query
                        // is paged.
                        if (et_texworker.getText().toString().length() == 0) {
                            name = "";
                            addlistview();

                        } else {
                            try {
                                name = URLEncoder.encode(et_texworker.getText().toString().trim(), "UTF-8");
                                System.out.println(name + "我来了");
                                addlistview();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Intent intent = new Intent(
                                Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        bt_worker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts again from page 1 and replaces the list through code 0.
                addlist = 0;
                pageIndex = 1;
                if (et_texworker.getText().toString().trim().length() > 0) {
                    // The raw trimmed text is stored here, and getWork encodes it on its own
                    // thread.
                    name = et_texworker.getText().toString().trim();
                    if (network.isNetworkConnected(getActivity())) {
                        getWork();
                    } else {
                        Intent intent = new Intent(
                                Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        Toast.makeText(getActivity(), "本应用需要连接互联网！请链接网络...",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请输入人员名字", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getWork() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null name skips encoding and an empty one stays empty. URLEncoder.encode
                    // without a charset uses the platform default encoding.
                    if (name != null){
                        if (name.length() == 0) {
                            name = "";
                        }else {
                            name = URLEncoder.encode(name);
                        }
                    }
                        work = GetWebData.getWork("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?method=listKey&pageindex=&keyword=" + name);
                        System.out.println("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?method=listKey&pageindex="
                                + name + "---------");
                        // Sent even when the list is empty, so case 0 can show the no-data text.
                        Message msg = Message.obtain();
                        msg.obj = work;
                        msg.what = 0;
                        handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void getWorkall() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Fetches the unfiltered list without a page index; later pages come from
                    // addlistview.
                    work = GetWebData.getWork("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?flag=listInfo&pageindex=");
                    System.out.println("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?method=listKey&pageindex="
                            + name + "---------");
                    Message msg = Message.obtain();
                    msg.obj = work;
                    msg.what = 0;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void addlistview() {
        // Set before the thread starts rather than inside it, so the flag is already up when the
        // next scroll event arrives.
        is_loading = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    if (name.length() > 0) {
                        // pageIndex is raised before the request, so after the first page the next
                        // scroll asks for page 2. An exception undoes the increment so the same
                        // page is retried, while an empty result keeps it.
                        pageIndex++;
                        nextWork = GetWebData.getWork("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?" +
                                "method=listKey&pageindex=" + pageIndex + "&keyword=" + name);

                    } else {
                        pageIndex++;
                        nextWork = GetWebData.getWork("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?flag=listInfo&pageindex=" + pageIndex);
                    }
                    System.out.println("http://data.service.example/ServiceInterface/TjtAppInterface/Personnel.ashx?method=listKey&pageindex="
                            + pageIndex + "&keyword=" + name + "------");
                    // A non-empty page is appended to the shared list by the handler, on the main
                    // thread. A null or empty page sends what 2 instead, which hides the spinner
                    // and shows a toast.
                    if (nextWork != null && nextWork.size() > 0) {
                        Message msg = Message.obtain();
                        msg.obj = work;
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.obj = work;
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pageIndex--;
                    Message msg = Message.obtain();
                    msg.obj = work;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shows the Up affordance, sets the screen title and adds one back-home item under
        // BaseActivity's menu id.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle("作业人员");
        menu.add(0, BaseActivity.MENUID_BACK_HOME, 0, "返回首页");
    }



}
