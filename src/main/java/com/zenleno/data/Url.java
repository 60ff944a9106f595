/*
 * Collects the server endpoints the app calls, each one a constant string built from HOST.
 * Constants ending in "=" are meant to have a value appended. The short constants beginning with
 * "&" add one more named parameter to a base that already has a "?". A request URL is built by
 * concatenating a base, a value, a fragment, a value and so on. No value is encoded here, so
 * whatever the caller appends goes into the URL as is.
 */
package com.zenleno.data;

/**
 * URL列表
 */
public class Url {

	/**
	 * Every absolute URL below starts with HOST, and its trailing slash lets paths be appended
	 * without a slash of their own.
	 */
	public static final String HOST = "http://api.inspection.example/";
	/**
	 * Callers append the page number, giving for example
	 * ...EquipmentWarn.ashx?flag=listWarn&pageindex=1; the text is identical to URL_WARNINGAll.
	 */
	public static final String URL_AA_Char1 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listWarn&pageindex=";
	// 检查计划
	public static final String URL_Process = HOST + "Device/InspectFlow/"; // 检查计划流程
	/**
	 * Here pageindex is left empty and year comes last, so the appended value fills year only.
	 */
	public static final String URL_Ispect = HOST
			+ "ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listCon&pageindex=&year=";
	/**
	 * Chained as URLIspectYear + years + URL_Ispects + month + URL_Ispectseas + page index.
	 */
	public static final String URLIspectYear = HOST
			+ "ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listConInfo&years=";
	public static final String URL_Ispects = "&month=";
	public static final String URL_Ispectseas = "&pageindex=";
	public static final String URL_Ispectsea = HOST
			+ "ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listKey&keyword="; // 检查计划查询
	public static final String URl_NoticeAll = HOST
			+ "ServiceInterface/TjtAppInterface/Notice.ashx?flag=listInfo&pageindex="; // 公告列表
	public static final String URl_Map = HOST
			+ "ServiceInterface/TjtAppInterface/PositionList.ashx?flag=listInfo";

	public static final String URL_NoticeId = HOST
			+ "ServiceInterface/TjtAppInterface/Notice.ashx?method=listConId&GUID=";
	/**
	 * keyword is left empty and pageindex comes last, so the appended value is the page index.
	 */
	public static final String URL_NoticeKey = HOST
			+ "ServiceInterface/TjtAppInterface/Notice.ashx?method=listSearch&keyword=&pageindex=";
	public static final String URL_Device_Apply = HOST
			+ "Device/ExtraDeviceInfo/";
	public static final String URL_Idea = HOST
			+ "ServiceInterface/TjtAppInterface/AdviceNote.ashx?method=list&Advice=";

	/**
	 * Appended after URL_Idea and its value to add the Connetion parameter.
	 */
	public static final String URL_Ideaz = "&Connetion=";
	public static final String URL_IspectItemID = HOST
			+ "ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listNote&AdviceId=";

	/**
	 * Chained in order as URL_IspectSave + deal mode + URL_IspectSave1 + supervisor, and so on
	 * through URL_IspectSave6 + the UpdateID value. Each fragment adds one named parameter after
	 * the value before it.
	 */
	public static final String URL_IspectSave = HOST
			+ "ServiceInterface/TjtAppInterface/SafetyInspection.ashx?method=listUpdate&DealMode=";
	public static final String URL_IspectSave1 = "&Supervisor=";
	public static final String URL_IspectSave2 = "&UnitType=";
	public static final String URL_IspectSave3 = "&MonitorInfo=";
	public static final String URL_IspectSave4 = "&EquipmentInfo=";
	public static final String URL_IspectSave5 = "&EquipmentType=";
	public static final String URL_IspectSave6 = "&UpdateID=";

	public static final String URL_ALL_Char = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listKey&keyword=";
	/**
	 * Used as URL_ALL_Char + keyword + URL_ALL_Charz + page index; the base text matches
	 * URL_WARNINGSearch.
	 */
	public static final String URL_ALL_Charz = "&pageindex=";
	public static final String URL_ALL_Char2 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=OverTimelist&pageindex=";
	public static final String URL_ALL_Char2s = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=OverConlist&overTimekeyword=";

	public static final String URL_ALL_EQuipment = HOST
			+ "ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?flag=list&pageindex=";
	public static final String URL_DownWrod = HOST
			+ "ServiceInterface/TjtAppInterface/Notice.ashx?method=listAttach&GUID="; // 公告下载文件
	// 设备详情
	public static final String URL_DEVICE_PROPERTY = HOST + "Device/Property/";
	public static final String URL_MEMBER_PROPORTION_BYAREA = HOST
			+ "ServiceInterface/TjtAppInterface/Personnel.ashx?flag=list";
	public static final String URL_DEVICE_BASE = HOST
			+ "ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listEquit&id=";

	/**
	 * Ends with a slash, like URL_Process, URL_Device_Apply and URL_DEVICE_PROPERTY, so the
	 * appended text becomes the last path segment.
	 */
	public static final String URL_DeviceRecord = HOST + "Device/InspectRecord/";
	// 设备查询
	public static final String URL_PAHTEqChar = HOST
			+ "ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?flag=listEquitInfo";
	/**
	 * Appended after URL_PAHTEqChar, whose ?flag=... query lets this & fragment follow directly.
	 */
	public static final String URL_PAHTEqAdd = "&Address=";

	public static final String URL_WARINGAll3 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=showlist&pageindex=";

	public static final String URL_WARINGSearch3Id = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listTimeout&UserStuId=";
	/**
	 * Follows URL_WARINGSearch3Id and its UserStuId value to add the page index.
	 */
	public static final String URL_WARINGSearchz3Id = "&pageindex=";
	public static final String URL_WARINGSearch2Id = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listOverCon&RECORDID=";
	public static final String URL_WARINGSearch3 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listSearch&keywords=";
	public static final String URL_WARINGSearch1Id = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listConID&ID=";
	public static final String URL_WARNINGChart1 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=list";

	public static final String URL_WARNINGChart3 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listCertificate";

	public static final String URL_WARNINGChart2 = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listEquipment";

	public static final String URL_WARNINGAll = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?flag=listWarn&pageindex=";
	public static final String URL_WARNINGSearch = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentWarn.ashx?method=listKey&keyword=";
	public static final String URL_WorkTYPE = HOST
			+ "ServiceInterface/TjtAppInterface/EquipmentPeason.ashx?flag=list";// 特种作业证类型
	// 单位
	// 单位地区名称
	public static final String URl_PATH_UnitREGION = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=list";
	/**
	 * A unit query is built as URL_PATH_UnitId + id, then the four fragments below, each followed
	 * by its value.
	 */
	public static final String URL_PATH_UnitId = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listUnit&SYS_ID=";
	public static final String URL_PATH_UnitName = "&UnitName=";
	public static final String URL_PATH_UnitType = "&UnitType=";
	public static final String URL_PATH_UnitCode = "&UnitCode=";
	public static final String URL_PATH_Address = "&Address=";
	
	/**
	 * These have the same text as URL_PATH_UnitName and URL_PATH_UnitCode, so either name gives
	 * the same URL.
	 */
	public static final String URL_PATH_EqName = "&UnitName=";
	public static final String URL_PATH_EqCode = "&UnitCode=";
	public static final String URL_PSRH_Unitdevice = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listEquitment&SYSID=";
	public static final String URL_PATH_UnitLinkmanName = HOST
			+ "UnitBaseInfo/Linkman/";

	public static final String URL_PATHUNIT = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listCon&pageindex="; // 单位行列列表网址
	public static final String URL_PATH_Equipment = HOST
			+ "ServiceInterface/TjtAppInterface/SpecialEquipment.ashx?method=listCon&pageindex=";// 设备列表

	public static final String URL_PATH_Company = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo";

	/**
	 * Adds a keyword after a base that ends in a page index, for example URL_ALLWork + 1 +
	 * URL_AllWorkz + keyword.
	 */
	public static final String URL_AllWorkz = "&keyword=";

	public static final String URL_ALL_CompanyIndex = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?flag=listInfo&pageindex="; // 所有单位列表
	/**
	 * pageindex is empty and keyword comes last, so the appended text is the keyword.
	 */
	public static final String URL_PATH_UnitKey = HOST
			+ "ServiceInterface/TjtAppInterface/UnitInfo.ashx?method=listKey&pageindex=&keyword="; // 单位查询

	public static final String URL_getALLWork = HOST
			+ "ServiceInterface/TjtAppInterface/Personnel.ashx?flag=listInfo&pageindex=";
	public static final String URl_Workitem = HOST
			+ "ServiceInterface/TjtAppInterface/Personnel.ashx?method=listPeson&userid="; // 人员信息
	public static final String URl_Workitem2 = HOST
			+ "ServiceInterface/TjtAppInterface/Personnel.ashx?method=Certlist&RECORDID=";
	public static final String URL_ALLWork = HOST
			+ "ServiceInterface/TjtAppInterface/Personnel.ashx?method=listKey&pageindex="; // 关键字所有人员信息

	// 提示升级
	public static final String URL_UPDATEAPP = HOST + "BaseParam/ApkVersion";
}
