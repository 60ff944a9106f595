/*
 * Carries one notice as seventeen public String fields, each with a getter and setter that only
 * return or assign. Nothing is parsed or defaulted. Flags such as VALID and ISFABU and times such
 * as FABUTIME stay as the raw strings that were set, and any field never set stays null.
 */
package com.zenleno.bean;

public class NoticeBean {
	public String REMARK;
	public String GUID;
	public String TITLE;
	public String CREATETIME;
	public String CREATEPEOP;
	public String VALID;
	public String CONVENT;
	public String FABUTIME;
	public String ISFABU;
	public String TYPE;
	public String RECIPIENTNAME;
	public String RECIPIENTID;
	public String NUMBER;
	public String Idea;
	/**
	 * The only field in lower case; its accessors are getName and setName.
	 */
	public String name;
	public String ADJUNCTGUID;//公告附件
	/**
	 * Set independently of ADJUNCTGUID, and nothing keeps the pair consistent, so one may be null
	 * while the other is set.
	 */
	public String ADJUNCTNAME;

	public String getADJUNCTGUID() {
		return ADJUNCTGUID;
	}

	public void setADJUNCTGUID(String aDJUNCTGUID) {
		ADJUNCTGUID = aDJUNCTGUID;
	}

	public String getADJUNCTNAME() {
		return ADJUNCTNAME;
	}

	public void setADJUNCTNAME(String aDJUNCTNAME) {
		ADJUNCTNAME = aDJUNCTNAME;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String gUID) {
		GUID = gUID;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public String getCREATETIME() {
		return CREATETIME;
	}

	public void setCREATETIME(String cREATETIME) {
		CREATETIME = cREATETIME;
	}

	public String getCREATEPEOP() {
		return CREATEPEOP;
	}

	public void setCREATEPEOP(String cREATEPEOP) {
		CREATEPEOP = cREATEPEOP;
	}

	public String getVALID() {
		return VALID;
	}

	public void setVALID(String vALID) {
		VALID = vALID;
	}

	public String getCONVENT() {
		return CONVENT;
	}

	public void setCONVENT(String cONVENT) {
		CONVENT = cONVENT;
	}

	public String getFABUTIME() {
		return FABUTIME;
	}

	public void setFABUTIME(String fABUTIME) {
		FABUTIME = fABUTIME;
	}

	public String getISFABU() {
		return ISFABU;
	}

	public void setISFABU(String iSFABU) {
		ISFABU = iSFABU;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public String getRECIPIENTNAME() {
		return RECIPIENTNAME;
	}

	public void setRECIPIENTNAME(String rECIPIENTNAME) {
		RECIPIENTNAME = rECIPIENTNAME;
	}

	public String getRECIPIENTID() {
		return RECIPIENTID;
	}

	public void setRECIPIENTID(String rECIPIENTID) {
		RECIPIENTID = rECIPIENTID;
	}

	public String getNUMBER() {
		return NUMBER;
	}

	public void setNUMBER(String nUMBER) {
		NUMBER = nUMBER;
	}

	public String getIdea() {
		return Idea;
	}

	public void setIdea(String idea) {
		Idea = idea;
	}

	public String getName() {
		return name;
	}

	/**
	 * The parameter has exactly the field's name, so the assignment needs this to reach the field;
	 * every other setter here avoids that by changing the case of the first letter.
	 */
	public void setName(String name) {
		this.name = name;
	}

}
