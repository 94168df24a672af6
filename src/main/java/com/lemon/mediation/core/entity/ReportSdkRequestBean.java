/*
 * Holds the device and app fields for an SDK report request, each with a plain setter.
 */
package com.lemon.mediation.core.entity;

/**
 * sdk 上报的请求体 (POST /ad/sdkreport), 字段名即 json 键
 */
public class ReportSdkRequestBean extends BaseBean {
    /**
     * Fields never set keep Java defaults, null for the strings and 0 for the int codes, so a bean
     * filled only partly still carries those values.
     */
    public String appId;
    public int sdkId;
    public String androidId;
    public int connectionType;
    public int deviceType;
    public String imei;
    public String imsi;
    public String mac;
    public String model;
    public int operatorType;
    public int osType;
    public String osv;
    public String ip;

    /**
     * Setters assign the value as given, with no check or conversion. A negative sdkId or an empty
     * appId is kept unchanged.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSdkId(int sdkId) {
        this.sdkId = sdkId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
