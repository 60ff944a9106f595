/*
 * Shows Warning records as warning_listitem rows with four text fields: DQMC, JCRY, JCRQ and
 * WGSSJL from each record. The list passed in is kept by reference and read on every call. getView
 * inflates a row only when the ListView offers no recycled one, and keeps its views in a
 * ViewHolder tag. WarningAdpter2 and WarningAdpter3 use the same layout but bind different Warning
 * getters to these views.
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

public class WarningAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Warning> warnings;

    public WarningAdpter(Context context, ArrayList<Warning> warnings) {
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
        // The item is fetched before the row is prepared; the cast back to Warning holds because
        // the list is typed to Warning.
        Warning item = (Warning) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.warning_listitem, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_warncompanyname = (TextView) convertView.findViewById(R.id.tv_warncompanyname);
            viewHolder.tv_warnname = (TextView) convertView.findViewById(R.id.tv_warnname);
            viewHolder.tv_warntime = (TextView) convertView.findViewById(R.id.tv_warntime);
            viewHolder.tv_warnaddress = (TextView) convertView.findViewById(R.id.tv_warnaddress);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Getter results go straight into setText, so each value is shown exactly as the record
        // stores it.
        viewHolder.tv_warncompanyname.setText(item.getDQMC());
        viewHolder.tv_warnname.setText(item.getJCRY());
        viewHolder.tv_warntime.setText(item.getJCRQ());
        viewHolder.tv_warnaddress.setText(item.getWGSSJL());
        return convertView;
    }

    /**
     * One holder per inflated row, reached again through the row's tag on reuse.
     */
    private static class ViewHolder {
        TextView tv_warncompanyname,tv_warnname, tv_warntime, tv_warnaddress;
    }

}
