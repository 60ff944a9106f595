/*
 * Lists Inspect records in inspect_listitem rows, showing each record's DQMC and a status label
 * derived from its CFJG code. getView reuses recycled rows through the ViewHolder in the view tag,
 * then writes the name and works out the label. The label is built in the clxs field, which each
 * getView call overwrites before reading it, so it holds only the label of the row most recently
 * bound.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenleno.activity.R;
import com.zenleno.bean.Inspect;

import java.util.ArrayList;

public class InspectAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Inspect> inspects;
    private String clxs;

    public InspectAdpter(Context context, ArrayList<Inspect> inspects) {
        this.context = context;
        this.inspects = inspects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return inspects.size();
    }

    @Override
    public Object getItem(int position) {
        return inspects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Inspect item = (Inspect) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.inspect_listitem, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_inspcompanyname = (TextView) convertView.findViewById(R.id.tv_inspcompanyname);
            viewHolder.tv_inspcompanyclxs = (TextView) convertView.findViewById(R.id.tv_inspcompanyclxs);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_inspcompanyname.setText(item.getDQMC());
        // An empty CFJG gives 待处理 (pending). Otherwise only its first two characters pick the
        // label: "03" and "0312" both give 已处罚, and a prefix outside 01 to 05 gives an empty
        // label.
        if(item.getCFJG().length()<=0){
            clxs = "待处理";

        }else{
            switch (item.getCFJG().substring(0, 2)) {
                case "01":
                    clxs = "已整改";
                    break;
                case "02":
                    clxs = "整改不合格";
                    break;
                case "03":
                    clxs = "已处罚";
                    break;
                case "04":
                    clxs = "已拆除";
                    break;
                case "05":
                    clxs = "已封存";
                    break;
                default:
                    clxs = "";
                    break;
            }
        }
        viewHolder.tv_inspcompanyclxs.setText(clxs);
        return convertView;
    }

    /**
     * Holds the two TextViews of one row, looked up once when the row is inflated.
     */
    private static class ViewHolder {
        TextView tv_inspcompanyname, tv_inspcompanyclxs;
    }

}
