/*
 * Serializable record of a regulation: name, content and release time, all plain strings. They are
 * set and read through getters and setters with no checks.
 */
package com.zenleno.bean;

import java.io.Serializable;

/**
 * 法规实体类
 */
public class Rule implements Serializable {
	/**
	 * A fixed serialVersionUID keeps objects that were already written readable after compatible
	 * changes to the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String rulename;//法规名称
	private String content;//内容
	private String releasetime;//发布时间

	public String getRulename() {
		return rulename;
	}
	public void setRulename(String rulename) {
		this.rulename = rulename;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getReleasetime() {
		return releasetime;
	}
	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}
}
