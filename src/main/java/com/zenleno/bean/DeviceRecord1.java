/*
 * Holds the same eight inspection fields as DeviceRecord plus ReportID, all as public strings with
 * plain getters and setters. It has a no-argument constructor and no list-building methods, so
 * callers read its values field by field.
 */
package com.zenleno.bean;

public class DeviceRecord1 {
    
    public String ApplyNumber;//申请单号
    public String InspectID;//业务流水号
    public String InspectDate;//检验时间
    public String NextInspectDate;//下检日期
    public String InspectTypeName;//检验类型
    public String InspectResult;//结论
    public String ReportNumber;//报告编号
    public String InspectorNames;//检验员
    /**
     * The one field here that DeviceRecord lacks. It has no label comment and is set and read only
     * through its own accessors or directly.
     */
    public String ReportID;
    
    /**
     * Leaves every field null; callers fill the record through setters or direct field writes.
     */
    public DeviceRecord1() {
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

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }
    
    
}
