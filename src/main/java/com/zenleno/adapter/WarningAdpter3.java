/*
 * Shows Warning records as warning_listitem rows of personnel data: SZDWMC, NAME, PZRQ and XM. It
 * uses the same layout as the other warning adapters but rewrites two caption views so rows read
 * as a person list: tv_warntext becomes 职业描述: and tv_textwarnname becomes 人员:. Rows are inflated
 * only when none is recycled, and their views are kept in a ViewHolder tag.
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

public class WarningAdpter3 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Warning> warnings;

    public WarningAdpter3(Context context, ArrayList<Warning> warnings) {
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
            // tv_warnxm holds the layout's tv_warnaddress view, so XM appears where the other
            // warning adapters put their last field.
            viewHolder.tv_warnxm = (TextView) convertView.findViewById(R.id.tv_warnaddress);
            viewHolder.tv_warntext = (TextView) convertView.findViewById(R.id.tv_warntext);
            viewHolder.tv_textwarnname = (TextView) convertView.findViewById(R.id.tv_textwarnname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_warncompanyname.setText(item.getSZDWMC());
        viewHolder.tv_warnname.setText(item.getNAME());
        viewHolder.tv_warntime.setText(item.getPZRQ());
        viewHolder.tv_warnxm.setText(item.getXM());
        // Unlike WarningAdpter2, the captions are written on every bind, so a row shows them
        // whether it was just inflated or recycled.
        viewHolder.tv_warntext.setText("职业描述:");
        viewHolder.tv_textwarnname.setText("人员:");
        return convertView;
    }

    /**
     * Six views per row, two of them the captions rewritten in getView.
     */
    private static class ViewHolder {
        TextView tv_warncompanyname, tv_warnname, tv_warntime, tv_warnxm, tv_warntext, tv_textwarnname;
    }

}
