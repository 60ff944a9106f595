/*
 * Holds one record of person and certificate details as plain strings. Every field is public and
 * also reachable through a matching getter and setter, so a value written one way is read back the
 * other way. Nothing is validated or converted: every field starts as null, and any string, null
 * included, is stored as given. Formats such as those in CREATETIME, YXRQ or PZRQ are therefore
 * whatever the producer supplied.
 */
package com.zenleno.bean;

public class Work {

	
	/**
	 * Fields keep the capitalized spelling used by their accessors, so getXM and setXM pair with
	 * XM, and getId pairs with Id.
	 */
	public String Id;
	public String XM;
	public String Name;
	public String Sex;
	public String Time;
	public String Type;
	public String Phone;
	public String Yzbm;
	public String Address;
	public String DQBM;
	public String ZJLX;
	public String ZJHM;
	public String SZDWMC;
	public String SZDWMCID;
	
	/**
	 * This second group is declared apart from the first but is handled the same way; each field
	 * has its accessors further down.
	 */
	public String XMMC;
	public String ZSBH;
	public String ZYLB;
	public String ZC;
	public String ZW;
	public String CREATETIME;
	public String CREATEDEPTNAME;
	public String CREATEMEMBERNAME;
	public String YXRQ;
	public String ZSSHZT;
	public String PZRQ;
	public String BYYX;
	
	
	
	/**
	 * Accessors are listed in a different order from the fields, and each one only copies the
	 * reference in or out.
	 */
	public String getXM() {
		return XM;
	}
	public void setXM(String xM) {
		XM = xM;
	}
	public String getPZRQ() {
		return PZRQ;
	}
	public void setPZRQ(String pZRQ) {
		PZRQ = pZRQ;
	}
	public String getZSSHZT() {
		return ZSSHZT;
	}
	public void setZSSHZT(String zSSHZT) {
		ZSSHZT = zSSHZT;
	}
	public String getYXRQ() {
		return YXRQ;
	}
	public void setYXRQ(String yXRQ) {
		YXRQ = yXRQ;
	}
	public String getCREATEMEMBERNAME() {
		return CREATEMEMBERNAME;
	}
	public void setCREATEMEMBERNAME(String cREATEMEMBERNAME) {
		CREATEMEMBERNAME = cREATEMEMBERNAME;
	}
	public String getCREATEDEPTNAME() {
		return CREATEDEPTNAME;
	}
	public void setCREATEDEPTNAME(String cREATEDEPTNAME) {
		CREATEDEPTNAME = cREATEDEPTNAME;
	}
	public String getCREATETIME() {
		return CREATETIME;
	}
	public void setCREATETIME(String cREATETIME) {
		CREATETIME = cREATETIME;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	
	public String getYzbm() {
		return Yzbm;
	}
	public void setYzbm(String yzbm) {
		Yzbm = yzbm;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	
	public String getDQBM() {
		return DQBM;
	}
	public void setDQBM(String dQBM) {
		DQBM = dQBM;
	}
	public String getZJLX() {
		return ZJLX;
	}
	public void setZJLX(String zJLX) {
		ZJLX = zJLX;
	}
	public String getZJHM() {
		return ZJHM;
	}
	public void setZJHM(String zJHM) {
		ZJHM = zJHM;
	}
	public String getSZDWMC() {
		return SZDWMC;
	}
	public void setSZDWMC(String sZDWMC) {
		SZDWMC = sZDWMC;
	}
	public String getSZDWMCID() {
		return SZDWMCID;
	}
	public void setSZDWMCID(String sZDWMCID) {
		SZDWMCID = sZDWMCID;
	}
	public String getXMMC() {
		return XMMC;
	}
	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}
	public String getZSBH() {
		return ZSBH;
	}
	public void setZSBH(String zSBH) {
		ZSBH = zSBH;
	}
	public String getZYLB() {
		return ZYLB;
	}
	public void setZYLB(String zYLB) {
		ZYLB = zYLB;
	}
	public String getZC() {
		return ZC;
	}
	public void setZC(String zC) {
		ZC = zC;
	}
	public String getZW() {
		return ZW;
	}
	public void setZW(String zW) {
		ZW = zW;
	}
	/**
	 * BYYX is the last field with accessors. A new field needs both the declaration and a getter
	 * and setter in this style, so that the two access paths stay alike.
	 */
	public String getBYYX() {
		return BYYX;
	}
	public void setBYYX(String bYYX) {
		BYYX = bYYX;
	}

}
