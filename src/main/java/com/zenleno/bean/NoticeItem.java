/*
 * Wraps one title string; the no-argument constructor leaves it null.
 */
package com.zenleno.bean;

/**
 * ListView 上面的标题
 */
public class NoticeItem {
	private String titlename;

	public NoticeItem(String titlename) {
		super();
		this.titlename = titlename;
	}

	public NoticeItem(){

	}

	public String getTitlename() {
		return titlename;
	}

	public void setTitlename(String titlename) {
		this.titlename = titlename;
	}
	
}
