/*
 * Holds one device's registration record as public string fields with getters and setters. It also
 * turns ten of those fields into an ordered list of label/value/tag maps for display. getDatas
 * calls getItem once for each displayed field, in a fixed order. The other fields are reached only
 * through their accessors or directly as public fields. registrationNumber has two accessor pairs
 * that differ only in capitalisation; both read and write the same field, so a value written
 * through one is seen through the other.
 */
package com.zenleno.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBaseData {
	public String TB_STATE; // 登记状态
	public String DeviceAddress; // 设备地址
	public String UnitName; // 使用单位
	public String CQDWMC; // 产权单位
	public String DWNBBH; // 单位内部编号
	public String SJDWMC;
	public String ZZDWMC; // 制造单位
	public String AZDWMC; // 安装单位
	public String WBDWMC; // 维保单位
	public String SYDWMC;
	public String SFJK;
	public String SBZCBH;
	public String SBDL_DM; // 设备种类
	public String SBLX;
	public String SBXH1;
	public String DeviceCategoryName;
	public String registrationNumber; // 登记表编号
	public String AreaName; // 所在地区
	public String RegState;
	/**
	 * getDatas shows UseStateID under its use-state label, not this field, so a value set only
	 * here does not appear in that list.
	 */
	public String UseState; // 设备使用状态
	public String UserDeviceCode; // 使用证编号
	public String DeviceName; // 设备名称
	public String RegCode; // 注册编号
	public String RegDate; // 注册日期
	public String RegisteredName; // 登记人
	public String DertifyDate; // 证书签发日期
	public String SeriesNumber; // 出厂编号
	public String SBXH; // 设备型号
	public String IsImport; // 是否进口
	public String LicenseNumber; // 许可编号
	public String UseStateID; // 设备当前状态
	public String OldTypeCode; // 旧类别代码
	/**
	 * Carries the same Chinese label as UserDeviceCode, but the two are separate fields and this
	 * class never copies one into the other.
	 */
	public String SYZBH; // 使用证编号
	public String ZCDJRQ; // 注册登记日期
	public String ZCDJJG_DM;
	public String FZRQ; // 发证日期
	public String AQGLRY; // 安全管理人员
	public String JYDW_DM;

	/**
	 * Returns a new list of ten entries on each call, in the order of the getItem calls below.
	 * Each value is the field as it stands at call time and may be null.
	 */
	public List<Map<String, String>> getDatas() {
		List list = new ArrayList();
		// Each tag string matches its field name exactly, including the lower-case start of
		// registrationNumber, so a tag names the field its value came from.
		list.add(getItem("设备名称", DeviceName, "DeviceName"));
		list.add(getItem("注册编号", RegCode, "RegCode"));
		list.add(getItem("注册日期", RegDate, "RegDate"));
		list.add(getItem("登记人", RegisteredName, "RegisteredName"));
		// The 发证日期 label here reads DertifyDate, not FZRQ, even though FZRQ's field comment
		// carries that label. Setting only FZRQ leaves this entry's value null.
		list.add(getItem("发证日期", DertifyDate, "DertifyDate"));
		list.add(getItem("出厂编号", SeriesNumber, "SeriesNumber"));
		// DeviceAddress fills the 所在地区 entry. AreaName, whose field comment carries that same
		// label, does not appear in the list.
		list.add(getItem("所在地区", DeviceAddress, "DeviceAddress"));
		list.add(getItem("使用状态", UseStateID, "UseStateID"));
		list.add(getItem("是否进口", IsImport, "IsImport"));
		list.add(getItem("登记表编号", registrationNumber, "registrationNumber"));
		return list;
	}

	/**
	 * This helper is public, unlike the same helper in Company and DeviceRecord. Code outside the
	 * class can therefore build entries of the same three-key shape ("Name", "Value", "tag"), with
	 * null values kept as mappings.
	 */
	public Map<String, String> getItem(String Name, String Value, String tag) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Name", Name);
		map.put("Value", Value);
		map.put("tag", tag);
		return map;
	}

	public String getSBZCBH() {
		return SBZCBH;
	}

	public void setSBZCBH(String sBZCBH) {
		SBZCBH = sBZCBH;
	}

	public String getSBDL_DM() {
		return SBDL_DM;
	}

	public void setSBDL_DM(String sBDL_DM) {
		SBDL_DM = sBDL_DM;
	}

	public String getSBXH1() {
		return SBXH1;
	}

	public void setSBXH1(String sBXH1) {
		SBXH1 = sBXH1;
	}

	public String getCQDWMC() {
		return CQDWMC;
	}

	public void setCQDWMC(String cQDWMC) {
		CQDWMC = cQDWMC;
	}

	public String getDWNBBH() {
		return DWNBBH;
	}

	public void setDWNBBH(String dWNBBH) {
		DWNBBH = dWNBBH;
	}

	public String getSJDWMC() {
		return SJDWMC;
	}

	public void setSJDWMC(String sJDWMC) {
		SJDWMC = sJDWMC;
	}

	public String getZZDWMC() {
		return ZZDWMC;
	}

	public void setZZDWMC(String zZDWMC) {
		ZZDWMC = zZDWMC;
	}

	public String getAZDWMC() {
		return AZDWMC;
	}

	public void setAZDWMC(String aZDWMC) {
		AZDWMC = aZDWMC;
	}

	public String getWBDWMC() {
		return WBDWMC;
	}

	public void setWBDWMC(String wBDWMC) {
		WBDWMC = wBDWMC;
	}

	public String getSYDWMC() {
		return SYDWMC;
	}

	public void setSYDWMC(String sYDWMC) {
		SYDWMC = sYDWMC;
	}

	public String getSFJK() {
		return SFJK;
	}

	public void setSFJK(String sFJK) {
		SFJK = sFJK;
	}

	public String getTB_STATE() {
		return TB_STATE;
	}

	public void setTB_STATE(String tB_STATE) {
		TB_STATE = tB_STATE;
	}

	public String getZCDJJG_DM() {
		return ZCDJJG_DM;
	}

	public void setZCDJJG_DM(String zCDJJG_DM) {
		ZCDJJG_DM = zCDJJG_DM;
	}

	public String getJYDW_DM() {
		return JYDW_DM;
	}

	public void setJYDW_DM(String jYDW_DM) {
		JYDW_DM = jYDW_DM;
	}

	public String getSYZBH() {
		return SYZBH;
	}

	public void setSYZBH(String sYZBH) {
		SYZBH = sYZBH;
	}

	public String getZCDJRQ() {
		return ZCDJRQ;
	}

	public void setZCDJRQ(String zCDJRQ) {
		ZCDJRQ = zCDJRQ;
	}

	public String getFZRQ() {
		return FZRQ;
	}

	public void setFZRQ(String fZRQ) {
		FZRQ = fZRQ;
	}

	public String getAQGLRY() {
		return AQGLRY;
	}

	public void setAQGLRY(String aQGLRY) {
		AQGLRY = aQGLRY;
	}

	/**
	 * Reads the same field as getregistrationNumber below; the two differ only in the case of the
	 * letter after "get".
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public String getDeviceCategoryName() {
		return DeviceCategoryName;
	}

	public void setDeviceCategoryName(String deviceCategoryName) {
		DeviceCategoryName = deviceCategoryName;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		UnitName = unitName;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getRegState() {
		return RegState;
	}

	public void setRegState(String regState) {
		RegState = regState;
	}

	public String getUseState() {
		return UseState;
	}

	public void setUseState(String useState) {
		UseState = useState;
	}

	public String getUserDeviceCode() {
		return UserDeviceCode;
	}

	public void setUserDeviceCode(String userDeviceCode) {
		UserDeviceCode = userDeviceCode;
	}

	public String getSBLX() {
		return SBLX;
	}

	public void setSBLX(String sBLX) {
		SBLX = sBLX;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public String getRegCode() {
		return RegCode;
	}

	public void setRegCode(String regCode) {
		RegCode = regCode;
	}

	public String getRegDate() {
		return RegDate;
	}

	public void setRegDate(String regDate) {
		RegDate = regDate;
	}

	public String getRegisteredName() {
		return RegisteredName;
	}

	public void setRegisteredName(String registeredName) {
		RegisteredName = registeredName;
	}

	public String getDertifyDate() {
		return DertifyDate;
	}

	public void setDertifyDate(String dertifyDate) {
		DertifyDate = dertifyDate;
	}

	public String getSeriesNumber() {
		return SeriesNumber;
	}

	public void setSeriesNumber(String seriesNumber) {
		SeriesNumber = seriesNumber;
	}

	public String getDeviceAddress() {
		return DeviceAddress;
	}

	public void setDeviceAddress(String deviceAddress) {
		DeviceAddress = deviceAddress;
	}

	/**
	 * A second accessor pair for registrationNumber with a lower-case r. It reads and writes the
	 * same field as getRegistrationNumber and setRegistrationNumber, so a change through either
	 * pair is visible through both.
	 */
	public String getregistrationNumber() {
		return registrationNumber;
	}

	public void setregistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public String getLicenseNumber() {
		return LicenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		LicenseNumber = licenseNumber;
	}

	public String getSBXH() {
		return SBXH;
	}

	public void setSBXH(String sBXH) {
		SBXH = sBXH;
	}

	public String getUseStateID() {
		return UseStateID;
	}

	public void setUseStateID(String useStateID) {
		UseStateID = useStateID;
	}

	public String getIsImport() {
		return IsImport;
	}

	public void setIsImport(String isImport) {
		IsImport = isImport;
	}

	public String getOldTypeCode() {
		return OldTypeCode;
	}

	public void setOldTypeCode(String oldTypeCode) {
		OldTypeCode = oldTypeCode;
	}

}
