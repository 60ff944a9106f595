/*
 * Serializable holder for three strings: a company name, a filing number and a filing date, with
 * accessors that only read and assign them.
 */
package com.zenleno.bean;

import java.io.Serializable;

/**
 * 运维单位实体类
 */
public class MaintenanceUnit implements Serializable{
	/**
	 * Kept fixed so Java serialization does not derive a new value from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String companyname;//供应商名
	private String bookcode;//备案号,具本持证号
	private String booktime;//备案日期
	
	
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public String getBookcode() {
		return bookcode;
	}
	public void setBookcode(String bookcode) {
		this.bookcode = bookcode;
	}
	public String getBooktime() {
		return booktime;
	}
	public void setBooktime(String booktime) {
		this.booktime = booktime;
	}
	
	
	
}
