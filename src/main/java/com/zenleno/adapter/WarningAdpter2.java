/*
 * Shows Warning records as warning_listitem rows built from task fields: DWMC as the company name,
 * CREATEDEPTNAME, CREATETIME and TASKSTATE. It shares the layout with WarningAdpter but relabels
 * the caption view tv_warntext to 状态： (status). It also swaps in a placeholder for short company
 * names. Views are looked up once per inflated row and reached through the ViewHolder tag
 * afterwards.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenleno.activity.R;
import com.zenleno.bean.Warning;

import java.util.ArrayList;

public class WarningAdpter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Warning> warnings;
    public WarningAdpter2(Context context, ArrayList<Warning> warnings) {
        this.context = context;
        this.warnings = warnings;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return warnings.size();
    }

    @Override
    public Object getItem(int position) {
        return warnings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Warning item = (Warning) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.warning_listitem, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_warncompanyname = (TextView) convertView.findViewById(R.id.tv_warncompanyname);
            viewHolder.tv_warnname = (TextView) convertView.findViewById(R.id.tv_warnname);
            viewHolder.tv_warntime = (TextView) convertView.findViewById(R.id.tv_warntime);
            viewHolder.tv_warntext = (TextView) convertView.findViewById(R.id.tv_warntext);
            // The caption is set only when a row is inflated. Nothing in getView writes it again,
            // so recycled rows from this adapter keep it.
            viewHolder.tv_warntext.setText("状态：");
            viewHolder.tv_warnaddress = (TextView) convertView.findViewById(R.id.tv_warnaddress);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only names longer than three characters are shown: "ABC" (length 3) gives the 暂无数据 (no
        // data) placeholder, while "ABCD" is shown. The else branch also replaces any name left on
        // a recycled row.
        if(item.getDWMC().length()>3){
            viewHolder.tv_warncompanyname.setText(item.getDWMC());
        }else{
            viewHolder.tv_warncompanyname.setText("暂无数据");
        }
        viewHolder.tv_warnname.setText(item.getCREATEDEPTNAME());
        viewHolder.tv_warntime.setText(item.getCREATETIME());
        // TASKSTATE fills the view held as tv_warnaddress, beneath the status caption set at
        // inflation.
        viewHolder.tv_warnaddress.setText(item.getTASKSTATE());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_warncompanyname,tv_warnname, tv_warntime, tv_warnaddress,tv_warntext;
    }

}
