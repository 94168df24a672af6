/*
 * Stand-in for blankj UtilCode's DeviceUtils (not served here): device facts the project reads, handed to the
 * platform (Settings.Secure, Build, the network interfaces).
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Wi-Fi interface's hardware address, "" when there is none or it is hidden. */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null || mac.length == 0) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
            }
            return text.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
