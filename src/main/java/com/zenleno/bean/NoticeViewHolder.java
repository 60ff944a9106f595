/*
 * Holds one public TextView reference with no accessors; it is null until set.
 */
package com.zenleno.bean;

import android.widget.TextView;

public class NoticeViewHolder {
	public TextView tv;
}
