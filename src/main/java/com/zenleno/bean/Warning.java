/*
 * Holds one warning row as public String fields. Going by the existing comments, they cover a
 * workflow task, inspection details and, after the 处罚信息 marker, person and certificate details.
 * Every field has a getter and setter that only return or assign. Many names match fields in
 * Inspect, such as JCXM, JCRQ and CFJE, but nothing here copies values between the two classes. No
 * value is parsed, validated or given a default, so dates, flags, scores and amounts stay as the
 * strings that were set, and anything unset reads as null.
 */
package com.zenleno.bean;

public class Warning {
	public String BZ;
	//主键
	public String Id;
	//所属第五类
	public String WORKFLOWNAME;
	//BFB
	public String BFB;
	//综合评分
	public String CHINAPROCESSOR;
	//第五类所属生产企业所属地区（中文）
	public String CREATEDEPTNAME;
	//任务创建时间
	public String CREATETIME;
	//当前环节处理单位
	public String DWMC;
	//状态
	public String TASKSTATE;

	//地区代码
	public String SYS_DQDM;
	//地区名
	public String DQMC;
	//卫生部、省卫生厅其它情况
	public String SL;
	//检查意见
	public String JCNR;
	//绑定的地市局情况
	public String DQDM;
	//检查意见书编号
	public String JCYJS_BH;
	//检查项目
	public String JCXM;
	//检查日期至省厅日期
	public String LAST_UPDATE_DATE;
	//检查日期终
	public String JCRQZ;
	//检查次数
	public String JCCS;
	//数据来源，默认‘2’
	public String DATA_SOURCE;
	//是否联动，联动：1
	public String RECORDID;
	//联动类型，默认‘0’
	public String XJZJBZ;
	//检查记录ID
	public String JCID;
	//检查之后是否同步到检查表，0为未同步，1为同步
	public String ISSYNCTOJC;
	//巡检状态
	public String ZSSHZT;

	//检查日期
	public String JCRQ;
	/**
	 * These fields have no comments here; their names and accessors mirror the same-named ones in
	 * Inspect, but the two classes share no code or state.
	 */
	public String JCJG;
	public String JCRY;
	public String CLXS;
	public String WGSSJL;
	public String JCLX;
	public String JCYJS_FXQX;
	public String CFTZS_FXRQ;
	public String CFJE;
	public String CFJG;
	public String SPRQ;

	//处罚信息
	//ID
	public String RYCZQKID;
	//姓名
	public String NAME;
	//人员类型
	public String RYLX;
	//培证时间
	public String PZRQ;
	//有效时间
	public String YXRQ;
	//证书编号
	public String ZSBH;
	//持证状态
	public String CZZT;
	//职称类别
	public String ZSLB;
	//持证级别
	public String CZJB;
	//注册专业
	public String ZYZL;
	//检查人（责任人）
	public String XM;
	//责任单位
	public String SZDWMC;





	/**
	 * Every accessor from here on only returns or assigns its field, and because the fields are
	 * public, reading or writing them directly has the same effect.
	 */
	public String getBZ() {
		return BZ;
	}


	public void setBZ(String bZ) {
		BZ = bZ;
	}


	public String getWORKFLOWNAME() {
		return WORKFLOWNAME;
	}


	public void setWORKFLOWNAME(String wORKFLOWNAME) {
		WORKFLOWNAME = wORKFLOWNAME;
	}


	public String getBFB() {
		return BFB;
	}


	/**
	 * BFB is stored as text with no range or format check.
	 */
	public void setBFB(String bFB) {
		BFB = bFB;
	}


	/**
	 * The score is a String, so numeric comparison or sorting needs parsing first; compared as
	 * text, "10" sorts before "9".
	 */
	public String getCHINAPROCESSOR() {
		return CHINAPROCESSOR;
	}


	public void setCHINAPROCESSOR(String cHINAPROCESSOR) {
		CHINAPROCESSOR = cHINAPROCESSOR;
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


	public String getDWMC() {
		return DWMC;
	}


	public void setDWMC(String dWMC) {
		DWMC = dWMC;
	}


	/**
	 * Returns the state unchanged; no set of allowed values is enforced here.
	 */
	public String getTASKSTATE() {
		return TASKSTATE;
	}


	public void setTASKSTATE(String tASKSTATE) {
		TASKSTATE = tASKSTATE;
	}


	public String getSL() {
		return SL;
	}


	public void setSL(String sL) {
		SL = sL;
	}


	public String getJCNR() {
		return JCNR;
	}


	public void setJCNR(String jCNR) {
		JCNR = jCNR;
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


	public String getJCYJS_BH() {
		return JCYJS_BH;
	}


	public void setJCYJS_BH(String jCYJS_BH) {
		JCYJS_BH = jCYJS_BH;
	}


	/**
	 * Returns the value exactly as stored; no date format is enforced, so ordering by this value
	 * is string ordering unless it is parsed first.
	 */
	public String getLAST_UPDATE_DATE() {
		return LAST_UPDATE_DATE;
	}


	public void setLAST_UPDATE_DATE(String lAST_UPDATE_DATE) {
		LAST_UPDATE_DATE = lAST_UPDATE_DATE;
	}


	public String getJCRQZ() {
		return JCRQZ;
	}


	public void setJCRQZ(String jCRQZ) {
		JCRQZ = jCRQZ;
	}


	public String getJCCS() {
		return JCCS;
	}


	public void setJCCS(String jCCS) {
		JCCS = jCCS;
	}


	/**
	 * The field has no initializer, so on a new Warning this returns null until setDATA_SOURCE is
	 * called; any default must come from the caller or the incoming data.
	 */
	public String getDATA_SOURCE() {
		return DATA_SOURCE;
	}


	public void setDATA_SOURCE(String dATA_SOURCE) {
		DATA_SOURCE = dATA_SOURCE;
	}


	public String getRECORDID() {
		return RECORDID;
	}


	public void setRECORDID(String rECORDID) {
		RECORDID = rECORDID;
	}


	/**
	 * As with DATA_SOURCE, there is no initializer here, so this returns null until set.
	 */
	public String getXJZJBZ() {
		return XJZJBZ;
	}


	public void setXJZJBZ(String xJZJBZ) {
		XJZJBZ = xJZJBZ;
	}


	public String getJCID() {
		return JCID;
	}


	public void setJCID(String jCID) {
		JCID = jCID;
	}

	/**
	 * The flag is a String, so checks on it compare text such as "1" rather than numbers, and null
	 * means it was never set.
	 */
	public String getISSYNCTOJC() {
		return ISSYNCTOJC;
	}


	public void setISSYNCTOJC(String iSSYNCTOJC) {
		ISSYNCTOJC = iSSYNCTOJC;
	}


	public String getZSSHZT() {
		return ZSSHZT;
	}


	public void setZSSHZT(String zSSHZT) {
		ZSSHZT = zSSHZT;
	}


	public String getId() {
		return Id;
	}


	public void setId(String id) {
		Id = id;
	}


	public String getSYS_DQDM() {
		return SYS_DQDM;
	}

	public void setSYS_DQDM(String sYS_DQDM) {
		SYS_DQDM = sYS_DQDM;
	}

	public String getDQMC() {
		return DQMC;
	}

	public void setDQMC(String dQMC) {
		DQMC = dQMC;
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

	public String getCLXS() {
		return CLXS;
	}

	public void setCLXS(String cLXS) {
		CLXS = cLXS;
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
	 * Returns the amount as stored text; summing penalties means parsing each value and handling
	 * null or non-numeric strings.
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


	public String getSPRQ() {
		return SPRQ;
	}


	public void setSPRQ(String sPRQ) {
		SPRQ = sPRQ;
	}


	public String getRYCZQKID() {
		return RYCZQKID;
	}


	public void setRYCZQKID(String rYCZQKID) {
		RYCZQKID = rYCZQKID;
	}


	public String getNAME() {
		return NAME;
	}


	public void setNAME(String nAME) {
		NAME = nAME;
	}


	public String getRYLX() {
		return RYLX;
	}


	public void setRYLX(String rYLX) {
		RYLX = rYLX;
	}


	public String getPZRQ() {
		return PZRQ;
	}


	public void setPZRQ(String pZRQ) {
		PZRQ = pZRQ;
	}


	/**
	 * Nothing checks the order or format of PZRQ and YXRQ.
	 */
	public String getYXRQ() {
		return YXRQ;
	}


	public void setYXRQ(String yXRQ) {
		YXRQ = yXRQ;
	}


	public String getZSBH() {
		return ZSBH;
	}


	public void setZSBH(String zSBH) {
		ZSBH = zSBH;
	}


	public String getCZZT() {
		return CZZT;
	}


	public void setCZZT(String cZZT) {
		CZZT = cZZT;
	}


	public String getZSLB() {
		return ZSLB;
	}


	public void setZSLB(String zSLB) {
		ZSLB = zSLB;
	}


	public String getCZJB() {
		return CZJB;
	}


	public void setCZJB(String cZJB) {
		CZJB = cZJB;
	}


	public String getZYZL() {
		return ZYZL;
	}


	public void setZYZL(String zYZL) {
		ZYZL = zYZL;
	}


	public String getXM() {
		return XM;
	}


	public void setXM(String xM) {
		XM = xM;
	}


	public String getSZDWMC() {
		return SZDWMC;
	}


	public void setSZDWMC(String sZDWMC) {
		SZDWMC = sZDWMC;
	}

}
