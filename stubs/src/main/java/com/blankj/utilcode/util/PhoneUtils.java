/*
 * Stand-in for blankj UtilCode's PhoneUtils (not served here): the IMEI, handed to the platform's
 * TelephonyManager; "" when there is none or the app may not read it.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
