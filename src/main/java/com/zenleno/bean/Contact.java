/*
 * Holds a unit's contact name and telephone number. getContact returns them as label/value map
 * rows that can feed the same adapters as other Name/Value lists.
 */
package com.zenleno.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位联系人
 */
public class Contact {
	private String LinkmanName;
	private String Telephone;

	/**
	 * Name/Value rows in the shape of Company.getUnits().
	 */
	public List<Map<String, String>> getContact() {
		// The result always has two rows, name first and then telephone. A field that was never
		// set yields a map whose Value is null.
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		list.add(getItem("联系人", LinkmanName, "LinkmanName"));
		list.add(getItem("联系电话", Telephone, "Telephone"));
		return list;
	}

	/**
	 * Each row has three keys: the Chinese label under Name, the field under Value, and the Java
	 * field name under tag.
	 */
	private Map<String, String> getItem(String Name, String Value, String tag) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Name", Name);
		map.put("Value", Value);
		map.put("tag", tag);
		return map;
	}

	public void setLinkmanName(String LinkmanName) {
		this.LinkmanName = LinkmanName;
	}

	public void setTelephone(String Telephone) {
		this.Telephone = Telephone;
	}
}
