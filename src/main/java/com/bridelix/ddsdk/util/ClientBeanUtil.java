/*
 * Gathers device and app details from ToolsUtil and android.os.Build into a ClientInfoBean and
 * serializes it to JSON with null fields kept.
 */
package com.bridelix.ddsdk.util;

import android.app.Activity;

import com.bridelix.ddsdk.bean.ClientInfoBean;

public class ClientBeanUtil {


    /**
     * 获取设备与应用信息的JSON
     */
    public static String getClientInfo(Activity context) {
        ClientInfoBean bean = new ClientInfoBean();

        bean.setIDFA(ToolsUtil.getDeviceId(context));
        // Fields with no source here (vendor id, localized model, heading, gravity) are sent as
        // empty strings rather than left null.
        bean.setVendorID("");
        bean.setDeviceName(android.os.Build.MODEL);
        bean.setSystemName(System.getProperty("os.name"));
        bean.setSystemVersion(android.os.Build.VERSION.RELEASE);
        bean.setAppVerion(ToolsUtil.getAppVersion(context));
        bean.setBatteryLevel(ToolsUtil.getBattery(context));
        bean.setAppName(ToolsUtil.getAppName(context));
        bean.setLocalizedModel("");
        bean.setDeviceModel(android.os.Build.MODEL);
        bean.setCarrierName(ToolsUtil.getCarrierName(context));
        bean.setMagneticHeading("");
        bean.setWifiName(ToolsUtil.getWifiName(context));
        bean.setGravityX("");
        bean.setGravityY("");
        bean.setGravityZ("");
        // Used space is total minus available internal storage, so 64000 total and 20000 available
        // give 44000. Total is read again on the next line, separately from this call.
        bean.setUsedDiskSpace(ToolsUtil.getTotalInternalMemorySize() - ToolsUtil.getAvailableInternalMemorySize());
        bean.setTotalDiskSpace(ToolsUtil.getTotalInternalMemorySize());

        return GsonUtil.toJson(bean);
    }

}
