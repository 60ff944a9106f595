/*
 * Holds one company's record as public string fields with bean getters and setters. It also turns
 * six of those fields into an ordered list of label/value/tag maps for display. getUnits calls
 * getItem once for each displayed field, so the list order follows the call order. The other
 * fields, such as UnitID, Fax, Email and PostCode, are reached only through their accessors or
 * directly as public fields. Values are read when getUnits runs, so each call reflects the latest
 * writes.
 */
package com.zenleno.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Company {

    /**
     * The fields are public and also have accessors, so direct writes and setter writes change the
     * same value and every reader sees it.
     */
    public String UnitID;
    public String UnitName;
    public String LegalRepresentative;
    public String FoundDate;
    public String RegisteredCapital;
    public String WebsiteUrl;
    public String LastEditDate;
    public String noContent;
    public String Address;
    public String PostCode;
    public String Telephone;
    public String Fax;
    public String Email;
    public String UnitCode;
    public String UnitTypeID;

    /**
     * Returns a new list on each call with six entries in fixed order: unit name, code, address,
     * legal representative, phone and registered capital. Each entry holds a Chinese label under
     * "Name", the field's current value under "Value" and the field name under "tag". A field that
     * was never set gives a null value, because HashMap accepts null values.
     */
    public List<Map<String, String>> getUnits() {
        List list = new ArrayList();

        list.add(getItem("单位名称", UnitName, "UnitName"));
        list.add(getItem("组织机构代码", UnitCode, "UnitCode"));
        list.add(getItem("地址", Address, "Address"));
        list.add(getItem("法定代表人", LegalRepresentative, "LegalRepresentative"));
        list.add(getItem("联系电话", Telephone, "Telephone"));
        list.add(getItem("注册资金", RegisteredCapital, "RegisteredCapital"));
        return list;
    }

    /**
     * Builds one display entry as a fresh HashMap with exactly the keys "Name", "Value" and "tag".
     * A null Value is stored as a mapping to null rather than left out, so every entry carries all
     * three keys.
     */
    private Map<String, String> getItem(String Name, String Value, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Name", Name);
        map.put("Value", Value);
        map.put("tag", tag);
        return map;
    }

    public String getLegalRepresentative() {
        return LegalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        LegalRepresentative = legalRepresentative;
    }

    public String getUnitID() {
        return UnitID;
    }

    public String getWebsiteUrl() {
        return WebsiteUrl;
    }

    public void setWebsiteUrl(String WebsiteUrl) {
        this.WebsiteUrl = WebsiteUrl;
    }

    public String getFoundDate() {
        return FoundDate;
    }

    public void setFoundDate(String FoundDate) {
        this.FoundDate = FoundDate;
    }

    public String getRegisteredCapital() {
        return RegisteredCapital;
    }

    public void setRegisteredCapital(String RegisteredCapital) {
        this.RegisteredCapital = RegisteredCapital;
    }

    public void setUnitID(String UnitID) {
        this.UnitID = UnitID;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String LastEditDate) {
        this.LastEditDate = LastEditDate;
    }

    public String getNoContent() {
        return noContent;
    }

    public void setNoContent(String noContent) {
        this.noContent = noContent;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String UnitCode) {
        this.UnitCode = UnitCode;
    }

    public String getUnitTypeID() {
        return UnitTypeID;
    }

    public void setUnitTypeID(String UnitTypeID) {
        this.UnitTypeID = UnitTypeID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

}
