/*
 * Holds summary data for one piece of equipment as string fields with getters and setters. It
 * implements Serializable, so instances can be written and read with Java object serialization.
 * Every field except categoryId is public and can also be set directly; categoryId is private and
 * can only be reached through getCategoryId and setCategoryId. Unlike Company and DeviceBaseData,
 * it builds no label/value lists.
 */
package com.zenleno.bean;

import java.io.Serializable;

public class Equipment implements Serializable {


    public String DeviceName;
    public String InstallUnitName;
    public String SCRQ;
    public String UnitName;
    public String Location;

    public String DeviceId;
    public String EquState;
    private String categoryId; //设备类型
    public String SBLX;
    public String Data;
    public String DeviceAddress;
    public String RegCode;
    public String TestName;
    public String UnitNameAddre;
    public String Manager;
    public String UnitNamePhone;
    public String UnitNameinId;
    public String ZZDWMC; // 制造单位


    public String getZZDWMC() {
        return ZZDWMC;
    }


    public void setZZDWMC(String zZDWMC) {
        ZZDWMC = zZDWMC;
    }


    public String getData() {
        return Data;
    }


    public void setData(String data) {
        Data = data;
    }

    /**
     * Fixed version id for Java serialization. Keeping it unchanged lets older serialized
     * instances still load after compatible field changes. Changing it makes existing serialized
     * data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * A static accessor for the serialization version id; it returns the same constant for every
     * instance and needs no object to call.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public String getDeviceName() {
        return DeviceName;
    }


    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }


    public String getInstallUnitName() {
        return InstallUnitName;
    }


    public void setInstallUnitName(String installUnitName) {
        InstallUnitName = installUnitName;
    }


    public String getSCRQ() {
        return SCRQ;
    }


    public void setSCRQ(String sCRQ) {
        SCRQ = sCRQ;
    }


    public String getUnitName() {
        return UnitName;
    }


    public void setUnitName(String unitName) {
        UnitName = unitName;
    }


    public String getLocation() {
        return Location;
    }


    public void setLocation(String location) {
        Location = location;
    }


    public String getDeviceId() {
        return DeviceId;
    }


    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    /**
     * The only way to read categoryId from outside the class, because that field is private.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSBLX() {
        return SBLX;
    }

    public void setSBLX(String sBLX) {
        SBLX = sBLX;
    }

    public String getDeviceAddress() {
        return DeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        DeviceAddress = deviceAddress;
    }

    public String getRegCode() {
        return RegCode;
    }

    public void setRegCode(String RegCode) {
        this.RegCode = RegCode;
    }

    public String getUnitNameAddre() {
        return UnitNameAddre;
    }

    public void setUnitNameAddre(String unitNameAddre) {
        UnitNameAddre = unitNameAddre;
    }

    public String getManager() {
        return Manager;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public String getUnitNamePhone() {
        return UnitNamePhone;
    }

    public void setUnitNamePhone(String unitNamePhone) {
        UnitNamePhone = unitNamePhone;
    }

    public String getUnitNameinId() {
        return UnitNameinId;
    }

    public void setUnitNameinId(String unitNameinId) {
        UnitNameinId = unitNameinId;
    }

    public String getEquState() {
        return EquState;
    }

    public void setEquState(String equState) {
        EquState = equState;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

}
