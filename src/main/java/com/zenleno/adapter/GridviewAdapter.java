/*
 * Fills a grid with menu entries, each cell showing a MenuItems image resource and title in the
 * activity_gmain layout. getView inflates a cell only when no recycled view is given and stores a
 * ViewHolder bean in its tag. It then reads the holder back from the tag to set the image and
 * title for the current position.
 */
package com.zenleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenleno.activity.R;
import com.zenleno.bean.MenuItems;
import com.zenleno.bean.ViewHolder;

import java.util.List;

public class GridviewAdapter extends BaseAdapter {
    private Context context;
    private List<MenuItems> menu;
    public GridviewAdapter(Context context,List<MenuItems> menu) {
        this.context = context;
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.size();
    }

    @Override
    public MenuItems getItem(int position) {
        return menu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_gmain, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv_grivwmain);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_txtname);
            viewHolder = new ViewHolder();
            viewHolder.iv = iv;
            viewHolder.tv = tv;
            viewHolder.menuItems = getItem(position);
            convertView.setTag(viewHolder);
        }
        // The holder is read from the tag on both paths, so a new cell and a recycled one go
        // through the same binding steps.
        viewHolder =(ViewHolder) convertView.getTag();
        // getImage must return a drawable resource id, since it is passed to setImageResource.
        viewHolder.iv.setImageResource(getItem(position).getImage());
        viewHolder.tv.setText(getItem(position).getImgtitle());
        return convertView;
    }
}
