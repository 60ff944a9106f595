/*
 * Lists Work records in work_listitem rows showing SZDWMC, Name, a sex label and ZJHM. getView
 * inflates a row only when no recycled view is given, caching its four TextViews in a ViewHolder
 * tag, then rebinds all four views for the current record. The sex code is mapped to a display
 * label rather than shown raw.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenleno.activity.R;
import com.zenleno.bean.Work;

import java.util.ArrayList;

public class WorkAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Work> work;

    public WorkAdpter(Context context, ArrayList<Work> works) {
        this.context = context;
        this.work = works;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return work.size();
    }

    @Override
    public Object getItem(int position) {
        return work.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Work item = (Work) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.work_listitem, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_companyname = (TextView) convertView.findViewById(R.id.tv_companyname);
            viewHolder.tv_workname = (TextView) convertView.findViewById(R.id.tv_workname);
            viewHolder.tv_workphone = (TextView) convertView.findViewById(R.id.tv_workphone);
            viewHolder.tv_workaddress = (TextView) convertView.findViewById(R.id.tv_workaddress);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_companyname.setText(item.getSZDWMC());
        viewHolder.tv_workname.setText(item.getName());

        // The code is trimmed before comparison, so " 1" maps like "1". "1" gives 男 (male), "2"
        // gives 女 (female), and anything else, including an empty string, gives 暂无数据 (no data).
        // The label goes into the view held as tv_workphone.
        if(item.getSex().trim().equals("1")){
            viewHolder.tv_workphone.setText("男");
        }else if(item.getSex().trim().equals("2")){
            viewHolder.tv_workphone.setText("女");
        }else{
            viewHolder.tv_workphone.setText("暂无数据");
        }

        // ZJHM fills the view held as tv_workaddress.
        viewHolder.tv_workaddress.setText(item.getZJHM());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_companyname,tv_workname, tv_workphone, tv_workaddress;
    }

}
