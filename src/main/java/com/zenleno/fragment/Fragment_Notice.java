/*
 * Shows a list of notices fetched from a web service. onCreateView inflates the layout and starts
 * a background thread that downloads the notices. When the result is non-empty, the thread posts
 * it to the handler, which builds a NoticeAdapter on the main thread. Tapping a row opens
 * NoticeActivity.
 */
package com.zenleno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenleno.activity.R;
import com.zenleno.activity.chart.NoticeActivity;
import com.zenleno.adapter.NoticeAdapter;
import com.zenleno.bean.NoticeBean;
import com.zenleno.data.GetWebData;

import java.util.ArrayList;

public class Fragment_Notice extends Fragment {

    private ListView listView;

    private ArrayList<NoticeBean> noticeBeansList;

    /**
     * Runs on the main thread, so it is the only place the ListView gets its adapter. Code 1
     * carries the downloaded list in obj; any other code leaves the list without an adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            noticeBeansList = new ArrayList<NoticeBean>();
            if (msg.what == 1) {
                noticeBeansList = (ArrayList<NoticeBean>) msg.obj;
                listView.setAdapter(new NoticeAdapter(getActivity(), noticeBeansList));
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_notice,container,false);
        listView = (ListView) view.findViewById(R.id.lv_Notice);
        // The fetch starts before the view is returned, and its result arrives later through the
        // handler.
        getnotice();
        getlistitem();
        return view;
    }

    private void getlistitem() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateView, which has already assigned listView by now. Any
        // row opens NoticeActivity, and the position and id are not read.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle =new Bundle();

                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getnotice() {
        // The fetch runs on a worker thread and hands its result over only through the handler. A
        // null or empty result sends no message, so the list stays blank.
        new Thread() {
            @Override
            public void run() {
                    noticeBeansList = GetWebData.getNoticeAll("http://data.service.example/ServiceInterface/TjtAppInterface/Notice.ashx?flag=listInfo&pageindex=");
                    System.out.println("http://data.service.example/ServiceInterface/TjtAppInterface/Notice.ashx?flag=listInfo&pageindex=");
                    if (noticeBeansList != null && noticeBeansList.size() > 0) {
                        Message msg = new Message();
                        msg.obj = noticeBeansList;
                        msg.what = 1;
                        handler.sendMessage(msg);
                }
            }
        }.start();
    }
}
