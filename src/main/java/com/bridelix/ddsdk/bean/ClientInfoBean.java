/*
 * Plain Gson data object describing the client device and app, with one public field per JSON key
 * and a getter and setter for each. Every field carries SerializedName with its key written out
 * exactly, so the Java names can change without altering the JSON, while the keys themselves must
 * match the other side. Gson reads and writes the fields directly, so the accessors serve only
 * Java callers.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClientInfoBean
 */
public class ClientInfoBean {

    @SerializedName(value = "AppName" )
    public String AppName;
    /**
     * The key is "AppVerion" exactly as written; changing the annotation's value changes the JSON
     * key the other side sees.
     */
    @SerializedName(value = "AppVerion" )
    public String AppVerion;
    /**
     * Declared int: a JSON value here that is not a number makes Gson fail the whole parse, and an
     * absent key leaves 0.
     */
    @SerializedName(value = "BatteryLevel" )
    public int BatteryLevel;
    @SerializedName(value = "CarrierName" )
    public String CarrierName;
    @SerializedName(value = "DeviceModel" )
    public String DeviceModel;
    @SerializedName(value = "DeviceName" )
    public String DeviceName;
    /**
     * Stored under key "IDFA"; its getter and setter sit at the end of the class rather than in
     * field order.
     */
    @SerializedName(value = "IDFA" )
    public String IDFA;
    /**
     * The three axis values are Strings, the same form DdSdkHelper keeps its latest gyroscope
     * readings in, and they stay null when unset.
     */
    @SerializedName(value = "GravityX" )
    public String GravityX;
    @SerializedName(value = "GravityY" )
    public String GravityY;
    @SerializedName(value = "GravityZ" )
    public String GravityZ;
    @SerializedName(value = "LocalizedModel" )
    public String LocalizedModel;
    @SerializedName(value = "MagneticHeading" )
    public String MagneticHeading;
    @SerializedName(value = "SystemName" )
    public String SystemName;
    @SerializedName(value = "SystemVersion" )
    public String SystemVersion;
    /**
     * Both disk figures are long, so values above Integer.MAX_VALUE fit; an absent key leaves 0.
     */
    @SerializedName(value = "TotalDiskSpace" )
    public long TotalDiskSpace;
    @SerializedName(value = "UsedDiskSpace" )
    public long UsedDiskSpace;
    @SerializedName(value = "VendorID" )
    public String VendorID;
    /**
     * Like every String field here, it is null unless the JSON or a setter supplies it.
     */
    @SerializedName(value = "WifiName" )
    public String WifiName;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getAppVerion() {
        return AppVerion;
    }

    public void setAppVerion(String AppVerion) {
        this.AppVerion = AppVerion;
    }

    public int getBatteryLevel() {
        return BatteryLevel;
    }

    public void setBatteryLevel(int BatteryLevel) {
        this.BatteryLevel = BatteryLevel;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String CarrierName) {
        this.CarrierName = CarrierName;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String DeviceModel) {
        this.DeviceModel = DeviceModel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getGravityX() {
        return GravityX;
    }

    public void setGravityX(String GravityX) {
        this.GravityX = GravityX;
    }

    public String getGravityY() {
        return GravityY;
    }

    public void setGravityY(String GravityY) {
        this.GravityY = GravityY;
    }

    public String getGravityZ() {
        return GravityZ;
    }

    public void setGravityZ(String GravityZ) {
        this.GravityZ = GravityZ;
    }

    public String getLocalizedModel() {
        return LocalizedModel;
    }

    public void setLocalizedModel(String LocalizedModel) {
        this.LocalizedModel = LocalizedModel;
    }

    public String getMagneticHeading() {
        return MagneticHeading;
    }

    public void setMagneticHeading(String MagneticHeading) {
        this.MagneticHeading = MagneticHeading;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String SystemName) {
        this.SystemName = SystemName;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setSystemVersion(String SystemVersion) {
        this.SystemVersion = SystemVersion;
    }

    public long getTotalDiskSpace() {
        return TotalDiskSpace;
    }

    public void setTotalDiskSpace(long TotalDiskSpace) {
        this.TotalDiskSpace = TotalDiskSpace;
    }

    public long getUsedDiskSpace() {
        return UsedDiskSpace;
    }

    public void setUsedDiskSpace(long UsedDiskSpace) {
        this.UsedDiskSpace = UsedDiskSpace;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String VendorID) {
        this.VendorID = VendorID;
    }

    public String getWifiName() {
        return WifiName;
    }

    public void setWifiName(String WifiName) {
        this.WifiName = WifiName;
    }

    public String getIDFA() {
        return IDFA;
    }

    /**
     * The parameter is lowercase, so the unqualified assignment reaches the IDFA field without
     * needing this.
     */
    public void setIDFA(String idfa) {
        IDFA = idfa;
    }
}
