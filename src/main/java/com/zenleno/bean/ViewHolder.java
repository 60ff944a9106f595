/*
 * Public image view, text view and MenuItems slots, null until assigned.
 */
package com.zenleno.bean;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	public ImageView iv;
	public TextView tv;
	public MenuItems menuItems;
}
