/*
 * Writes debug logs under one tag, only when DdSdkHelper.isShowLog is set. The flag is read on
 * every call.
 */
package com.bridelix.ddsdk.util;

import android.util.Log;

import com.bridelix.ddsdk.base.DdSdkHelper;

public class LogUtil {

    public static final String TAG = "DdSdkLog";

    public static void log(String s) {
        if (DdSdkHelper.isShowLog) {
            Log.d(TAG, s);
        }
    }

}
