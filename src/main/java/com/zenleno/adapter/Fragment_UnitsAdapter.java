/*
 * Shows a list of string-keyed maps as item_units rows, one map per row, writing the UnitTypeID,
 * UnitCode, UnitName and Address values into four TextViews. The constructor keeps the given list
 * by reference, and getCount, getItem and getView read it on each call, so changes to that list
 * appear once the view refreshes. Rows handed back for recycling carry a ViewHolder in their tag,
 * set when the row was first inflated, so only new rows pay for the findViewById lookups.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenleno.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_UnitsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<HashMap<String,Object>> data;
	public Fragment_UnitsAdapter(Context context, ArrayList<HashMap<String,Object>> data){
        this.context=context;
        this.data=data;
        inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Recycled rows must come from this adapter, since their tag is cast to this ViewHolder.
		if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_units,parent,false);
            holder=new ViewHolder();
            holder.UnitTypeID=(TextView)convertView.findViewById(R.id.tv_item_UnitType);
            holder.UnitCode=(TextView)convertView.findViewById(R.id.tv_item_UnitCode);
            holder.UnitName=(TextView)convertView.findViewById(R.id.tv_item_UnitName);
            holder.Address=(TextView)convertView.findViewById(R.id.tv_item_UnitAddress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each value is cast to CharSequence, so the maps must hold CharSequence values or null
        // under these keys.
        holder.UnitTypeID.setText((CharSequence)data.get(position).get("UnitTypeID"));
        holder.UnitCode.setText((CharSequence)data.get(position).get("UnitCode"));
        holder.UnitName.setText((CharSequence)data.get(position).get("UnitName"));
        holder.Address.setText((CharSequence)data.get(position).get("Address"));
		return convertView;
	}
	private static final class ViewHolder{
        TextView UnitTypeID;
        TextView UnitCode;
        TextView UnitName;
        TextView Address;
	}
}
