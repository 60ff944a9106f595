/*
 * Holds a device inspection record: eight private inspection fields and three public fields about
 * the device's user, each with a getter and setter. getRecord turns the eight inspection fields
 * into an ordered list of label/value/tag maps, and getDatas2 does the same for the three user
 * fields. Both use the shared getItem helper. Every field appears in exactly one of the two lists,
 * so a view needs both calls to show the whole record.
 */
package com.zenleno.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRecord {

    private String ApplyNumber;//申请单号
    private String InspectID;//业务流水号
    private String InspectDate;//检验时间
    private String NextInspectDate;//下检日期
    private String InspectTypeName;//检验类型
    private String InspectResult;//结论
    private String ReportNumber;//报告编号
    private String InspectorNames;//检验员
    /**
     * These three fields are public, unlike the inspection fields above, so they can be set
     * directly as well as through their setters.
     */
    public String UnitName;
    public String UserDeviceCode;
    public String AQGLRY;


    /**
     * Returns a new three-entry list on each call: AQGLRY under the 使用人 label, then the unit name,
     * then the use-certificate number.
     */
    public List<Map<String, String>> getDatas2() {

        List list = new ArrayList();
        list.add(getItem("使用人", AQGLRY, "AQGLRY"));
        list.add(getItem("单位名称", UnitName, "UnitName"));
        list.add(getItem("使用证编号", UserDeviceCode, "UserDeviceCode"));
        return list;
    }

    /**
     * Returns eight entries in display order, which is not field order: the report number comes
     * third, ahead of the inspection date. Values are read at call time and may be null.
     */
    public List<Map<String, String>> getRecord() {

        List list = new ArrayList();
        list.add(getItem("申请单号", ApplyNumber, "ApplyNumber"));
        list.add(getItem("业务流水号", InspectID, "InspectID"));
        list.add(getItem("报告编号", ReportNumber, "ReportNumber"));
        list.add(getItem("检验时间", InspectDate, "InspectDate"));
        list.add(getItem("下检日期", NextInspectDate, "NextInspectDate"));
        list.add(getItem("检验类型", InspectTypeName, "InspectTypeName"));
        list.add(getItem("结论", InspectResult, "InspectResult"));
        list.add(getItem("检验员", InspectorNames, "InspectorNames"));
        return list;
    }

    /**
     * Used by both list builders. It always stores all three keys, even when Value is null.
     */
    private Map<String, String> getItem(String Name, String Value, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Name", Name);
        map.put("Value", Value);
        map.put("tag", tag);
        return map;
    }

    public String getUserDeviceCode() {
        return UserDeviceCode;
    }

    public void setUserDeviceCode(String userDeviceCode) {
        UserDeviceCode = userDeviceCode;
    }

    public String getAQGLRY() {
        return AQGLRY;
    }

    public void setAQGLRY(String aQGLRY) {
        AQGLRY = aQGLRY;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    /**
     * Leaves every field null until a setter or a direct field write fills it.
     */
    public DeviceRecord() {
    }

    public String getApplyNumber() {
        return ApplyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        ApplyNumber = applyNumber;
    }

    public String getInspectID() {
        return InspectID;
    }

    public void setInspectID(String inspectID) {
        InspectID = inspectID;
    }

    public String getInspectDate() {
        return InspectDate;
    }

    public void setInspectDate(String inspectDate) {
        InspectDate = inspectDate;
    }

    public String getNextInspectDate() {
        return NextInspectDate;
    }

    public void setNextInspectDate(String nextInspectDate) {
        NextInspectDate = nextInspectDate;
    }

    public String getInspectTypeName() {
        return InspectTypeName;
    }

    public void setInspectTypeName(String inspectTypeName) {
        InspectTypeName = inspectTypeName;
    }

    public String getInspectResult() {
        return InspectResult;
    }

    public void setInspectResult(String inspectResult) {
        InspectResult = inspectResult;
    }

    public String getReportNumber() {
        return ReportNumber;
    }

    public void setReportNumber(String reportNumber) {
        ReportNumber = reportNumber;
    }

    public String getInspectorNames() {
        return InspectorNames;
    }

    public void setInspectorNames(String inspectorNames) {
        InspectorNames = inspectorNames;
    }


}
