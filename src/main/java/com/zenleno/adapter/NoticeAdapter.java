/*
 * Shows each NoticeBean in a notice_listitem row: title, publish time and recipient name. Each
 * text is set through the ViewHolder, which looks up each TextView once per row and caches it.
 */
package com.zenleno.adapter;

import android.content.Context;

import com.zenleno.activity.R;
import com.zenleno.bean.NoticeBean;

import java.util.List;

/**
 * 通知列表：每行(notice_listitem)显示标题、发布时间和接收人
 */
public class NoticeAdapter extends CommonAdapter<NoticeBean> {

	public NoticeAdapter(Context context, List<NoticeBean> noticeBeans) {
		super(context, noticeBeans, R.layout.notice_listitem);
	}

	@Override
	public void convert(ViewHolder helper, NoticeBean item) {
		helper.setText(R.id.tv_notictitle, item.getTITLE());
		helper.setText(R.id.tv_noticetime, item.getFABUTIME());
		helper.setText(R.id.tv_noticename, item.getRECIPIENTNAME());
	}
}
