/*
 * Lists Work records in ll_lvworkitem rows with four fields per record: XM, PZRQ, YXRQ and ZSBH.
 * As in the other adapters, the constructor's list is kept by reference and read on every call. A
 * row is inflated only when the ListView gives no recycled view, and the looked-up TextViews are
 * stored in a ViewHolder tag. Each bind writes all four looked-up views, so a recycled row shows
 * nothing from its previous position.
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

public class Work_LvItem_Adpter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Work> work;

    public Work_LvItem_Adpter(Context context, ArrayList<Work> works) {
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
            convertView = inflater.inflate(R.layout.ll_lvworkitem, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_XM = (TextView) convertView.findViewById(R.id.tv_lvwork_item_XM);
            viewHolder.tv_PZRQ = (TextView) convertView.findViewById(R.id.tv_lvwork_item_PZRQ);
            viewHolder.tv_ZSBH = (TextView) convertView.findViewById(R.id.tv_lvwork_item_ZSBH);
            viewHolder.tv_YXRQ = (TextView) convertView.findViewById(R.id.tv_lvwork_item_YXRQ);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Getter results are passed to setText without checks or formatting, so dates appear
        // exactly as the record stores them.
        viewHolder.tv_XM.setText(item.getXM());
        viewHolder.tv_PZRQ.setText(item.getPZRQ());
        viewHolder.tv_YXRQ.setText(item.getYXRQ());

        viewHolder.tv_ZSBH.setText(item.getZSBH());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_XM, tv_PZRQ, tv_YXRQ, tv_ZSBH, tv_ZSSHZT;
    }

}
