/*
 * Holds one inspection record as thirty public String fields. Each field has a getter and setter
 * that only read or assign that same field, so either route has the same effect. Nothing here
 * converts, validates or defaults a value. Dates such as JCRQ and JCRQZ, counts such as JCCS and
 * InspectionCount, and the amount CFJE stay as the raw strings that were set, and a field never
 * set stays null. There is no equals override, so two instances with identical fields are still
 * unequal.
 */
package com.zenleno.bean;

public class Inspect {
	//数据唯一ID
	public String ID;
	//地区名称
	public String DQMC;
	//地区代码
	public String DQDM;
	//地区层次
	public String DWLX;
	//检查项目
	public String JCXM;
	//检查结果
	public String JCJG;
	//检查日期
	public String JCRQ;
	//检查日期至
	public String JCRQZ;
	//检查次数
	public String JCCS;
	//检查内容
	public String JCNR;
	//检查人员
	public String JCRY;
	//问改时限记录
	public String WGSSJL;
	//检查类型
	public String JCLX;
	//检查意见书编号
	public String JCYJS_BH;
	//检查意见书法规名
	public String JCYJS_FXQX;
	//处罚通知书法规名
	public String CFTZS_FXRQ;
	//处罚金额
	public String CFJE;
	//处罚结果
	public String CFJG;
	//结案日期
	public String JARQ;
	//审批日期
	public String SPRQ;
	//备注
	public String BZ;
	//处理系数
	public String CLXS;
	//问题类型
	public String SBLX;
	//地区代码
	public String SYS_DQDM;
	/**
	 * Has no comment of its own; like the rest it is free-form text, so a month is kept in
	 * whatever format the setter received.
	 */
	public String Month;
	//个数
	public String InspectionCount;
	//设备类型
	public String EQUIPMENTTYPE;
	//序号
	public String NUMBER;
	//设备类型代码
	public String SBBH;
	//检查情况
	public String JCQK;
	
	
	/**
	 * The accessors from here down only return or assign; because every field is also public,
	 * writing a field directly skips nothing.
	 */
	public String getEQUIPMENTTYPE() {
		return EQUIPMENTTYPE;
	}
	public void setEQUIPMENTTYPE(String eQUIPMENTTYPE) {
		// The parameter differs from the field only in letter case, so this plain assignment
		// reaches the field without needing this.
		EQUIPMENTTYPE = eQUIPMENTTYPE;
	}
	public String getNUMBER() {
		return NUMBER;
	}
	public void setNUMBER(String nUMBER) {
		NUMBER = nUMBER;
	}
	public String getJCQK() {
		return JCQK;
	}
	public void setJCQK(String jCQK) {
		JCQK = jCQK;
	}
	public String getSBLX() {
		return SBLX;
	}
	public void setSBLX(String sBLX) {
		SBLX = sBLX;
	}
	public String getSYS_DQDM() {
		return SYS_DQDM;
	}
	public void setSYS_DQDM(String sYS_DQDM) {
		SYS_DQDM = sYS_DQDM;
	}
	public String getSBBH() {
		return SBBH;
	}
	public void setSBBH(String sBBH) {
		SBBH = sBBH;
	}
	public String getCLXS() {
		return CLXS;
	}
	public void setCLXS(String cLXS) {
		CLXS = cLXS;
	}
	public String getMonth() {
		return Month;
	}
	public void setMonth(String month) {
		Month = month;
	}
	public String getInspectionCount() {
		return InspectionCount;
	}
	public void setInspectionCount(String inspectionCount) {
		// The count is text, so incrementing it means parsing, adding and storing the new string.
		InspectionCount = inspectionCount;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getDQMC() {
		return DQMC;
	}
	public void setDQMC(String dQMC) {
		DQMC = dQMC;
	}
	public String getDWLX() {
		return DWLX;
	}
	public void setDWLX(String dWLX) {
		DWLX = dWLX;
	}
	public String getDQDM() {
		return DQDM;
	}
	public void setDQDM(String dQDM) {
		DQDM = dQDM;
	}
	public String getJCXM() {
		return JCXM;
	}
	public void setJCXM(String jCXM) {
		JCXM = jCXM;
	}
	public String getJCRQ() {
		return JCRQ;
	}
	public void setJCRQ(String jCRQ) {
		JCRQ = jCRQ;
	}
	public String getJCJG() {
		return JCJG;
	}
	public void setJCJG(String jCJG) {
		JCJG = jCJG;
	}
	public String getJCRY() {
		return JCRY;
	}
	public void setJCRY(String jCRY) {
		JCRY = jCRY;
	}
	public String getWGSSJL() {
		return WGSSJL;
	}
	public void setWGSSJL(String wGSSJL) {
		WGSSJL = wGSSJL;
	}
	
	public String getJCLX() {
		return JCLX;
	}
	public void setJCLX(String jCLX) {
		JCLX = jCLX;
	}
	public String getJCYJS_BH() {
		return JCYJS_BH;
	}
	public void setJCYJS_BH(String jCYJS_BH) {
		JCYJS_BH = jCYJS_BH;
	}
	public String getJCYJS_FXQX() {
		return JCYJS_FXQX;
	}
	public void setJCYJS_FXQX(String jCYJS_FXQX) {
		JCYJS_FXQX = jCYJS_FXQX;
	}
	public String getCFTZS_FXRQ() {
		return CFTZS_FXRQ;
	}
	public void setCFTZS_FXRQ(String cFTZS_FXRQ) {
		CFTZS_FXRQ = cFTZS_FXRQ;
	}
	/**
	 * Returns the amount exactly as stored, so arithmetic on it needs parsing first, and an empty
	 * or non-numeric string is possible.
	 */
	public String getCFJE() {
		return CFJE;
	}
	public void setCFJE(String cFJE) {
		CFJE = cFJE;
	}
	public String getCFJG() {
		return CFJG;
	}
	public void setCFJG(String cFJG) {
		CFJG = cFJG;
	}
	public String getJARQ() {
		return JARQ;
	}
	public void setJARQ(String jARQ) {
		JARQ = jARQ;
	}
	public String getSPRQ() {
		return SPRQ;
	}
	public void setSPRQ(String sPRQ) {
		SPRQ = sPRQ;
	}

	public String getBZ() {
		return BZ;
	}
	public void setBZ(String bZ) {
		BZ = bZ;
	}
	
	public String getJCRQZ() {
		return JCRQZ;
	}
	/**
	 * Nothing checks that this end date falls on or after JCRQ, or that either one is a valid
	 * date.
	 */
	public void setJCRQZ(String jCRQZ) {
		JCRQZ = jCRQZ;
	}
	public String getJCCS() {
		return JCCS;
	}
	public void setJCCS(String jCCS) {
		JCCS = jCCS;
	}
	public String getJCNR() {
		return JCNR;
	}
	public void setJCNR(String jCNR) {
		JCNR = jCNR;
	}
}
