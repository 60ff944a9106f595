/*
 * Binds a list of string-keyed maps to item_resultinfo rows, one map per row, for an Android list
 * view. The list passed to the constructor is kept by reference and read on every getCount,
 * getItem and getView call, so the rows follow whatever that list holds when the view asks.
 * getView reuses a recycled row when one is offered, taking its TextView references from the
 * holder stored in the view's tag. It then copies map values into those views, turning the
 * EquState value into a coloured status label.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenleno.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_StateMentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
	private Context context;
    /**
     * Rows in display order; each value read in getView must be a CharSequence or null, because it
     * is cast before setText.
     */
    private ArrayList<HashMap<String, Object>> data;

    public Fragment_StateMentAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
		this.context=context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so an id names a row only until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holder = null;
        // With no row to recycle, one is inflated against parent without attaching it, each view
        // is looked up once, and the holder is stored as the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_resultinfo,parent,false);
            holder = new ViewHoler();
            holder.RegCode = (TextView) convertView.findViewById(R.id.tv_RegCode);
            holder.UnitName = (TextView) convertView.findViewById(R.id.tv_UnitName);
            holder.SBLX = (TextView) convertView.findViewById(R.id.tv_SBLX);
            holder.DeviceAddress = (TextView) convertView.findViewById(R.id.tv_DeviceAddress);
            holder.DeviceName = (TextView) convertView.findViewById(R.id.tv_DeviceName);
            holder.tv_DeviceAddr=(TextView)convertView.findViewById(R.id.tv_DeviceAddr);
            holder.tv_Device_jyrq=(TextView)convertView.findViewById(R.id.tv_Device_jyrq);
            holder.tv_Device_state=(TextView)convertView.findViewById(R.id.tv_Device_state);
            holder.tv_Device_phone=(TextView)convertView.findViewById(R.id.tv_Device_phone);
            holder.tv_Device_ZZDW=(TextView)convertView.findViewById(R.id.tv_Device_ZZDW);
            holder.tv_Device_textstate=(TextView)convertView.findViewById(R.id.tv_Device_textstate);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the holder set above, so the cast holds as long as they were
            // made by this adapter.
            holder = (ViewHoler) convertView.getTag();
        }
        holder.RegCode.setText((CharSequence) data.get(position).get("RegCode"));
        holder.UnitName.setText((CharSequence) data.get(position).get("UnitName"));
        holder.DeviceAddress.setText((CharSequence) data.get(position).get("DeviceAddress"));
        holder.DeviceName.setText((CharSequence) data.get(position).get("DeviceName"));
        holder.tv_Device_jyrq.setText((CharSequence) data.get(position).get("SCRQ"));
        holder.tv_DeviceAddr.setText((CharSequence) data.get(position).get("Location"));
        // A status is chosen only when EquState is present with non-empty text. Only a value equal
        // to the String "1" gives the green 在用 (in use) label; any other value, e.g. "0" or an
        // Integer 1, gives the red 停用 (out of service) label. Both the status view and its caption
        // view are recoloured.
        if((data.get(position).get("EquState")!=null)&&(data.get(position).get("EquState").toString().length() >0)) {
            if ((data.get(position).get("EquState").equals("1"))) {
                holder.tv_Device_state.setText("在用");
                holder.tv_Device_state.setTextColor(Color.GREEN);
                holder.tv_Device_textstate.setTextColor(Color.GREEN);
            } else {
                holder.tv_Device_state.setText("停用");
                holder.tv_Device_state.setTextColor(Color.RED);
                holder.tv_Device_textstate.setTextColor(Color.RED);
            }
        }else{
            // With EquState null or empty, the value is written as-is, which again needs it to be
            // a CharSequence or null.
            holder.tv_Device_state.setText((CharSequence)data.get(position).get("EquState"));
        }
        holder.tv_Device_phone.setText((CharSequence) data.get(position).get("UnitNamePhone"));
        holder.tv_Device_ZZDW.setText((CharSequence) data.get(position).get("ZZDWMC"));

        return convertView;
    }
    /**
     * Holds the TextViews of one inflated row, so a recycled row is rebound without searching the
     * view tree again.
     */
    public  static class ViewHoler {
        TextView RegCode;
        TextView UnitName;
        TextView SBLX;
        TextView DeviceAddress;
        TextView DeviceName;
        TextView tv_DeviceAddr;
        TextView tv_Device_jyrq;
        TextView tv_Device_state;
        TextView tv_Device_phone;
        TextView tv_Device_ZZDW;
        TextView tv_Device_textstate;
    }
}
