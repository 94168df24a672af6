/*
 * Shows short toasts through the application context. The last toast is kept in a static field, so
 * each new message cancels the previous one instead of queuing behind it.
 */
package com.bridelix.ddsdk.util;

import android.widget.Toast;

import com.bridelix.ddsdk.base.DdSdkHelper;

public class ToastUtil {

    public static Toast toast;

    public static void handleError() {
        // Cancelling first means rapid repeated errors replace each other on screen rather than
        // stacking up.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(DdSdkHelper.getApp(), "数据解析出错，请重试", Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void netError() {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(DdSdkHelper.getApp(), "连接服务器失败，请检查网络连接", Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(DdSdkHelper.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
