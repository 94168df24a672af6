/*
 * Sends ad-event reports over HTTP POST with OkGo, and every request is fire-and-forget with an
 * empty success handler. Show and click reports go to a statistics URL with a numeric Type, the
 * raw Parameter and a CheckKey. The CheckKey is hashed by CheckKeyUtil from a fixed prefix, the
 * parameter and the same type digit, so the Type value and the digit must always change together.
 * Click and close events also go to a second URL as one DES-encrypted query string, keyed by the
 * current month and day plus a fixed suffix. Quality reports encrypt device and app details and
 * resend them as plain form fields when the request errors or the reply contains "4004".
 */
package com.bridelix.ddsdk.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.DesUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DdSdkReportModel {

    public static final String TAG = "DdSdkLog";

    /**
     * Impression report with Type 3; the hashed input is prefix + parameter + "3", so a parameter
     * "abc" hashes prefix + "abc3". The check key is computed even when nothing is sent; a null or
     * empty statisticsUrl skips only the POST.
     */
    public static void reportShow(String statisticsUrl, String parameter) {
        LogUtil.log("展示上报");

        String key = "YOUR_CHECK_KEY_SALT";
        String temp = key + parameter + "3";
        String checkKey = CheckKeyUtil.getCheckKey(temp);

        if (statisticsUrl != null && statisticsUrl.length() > 0) {

            OkGo.post(statisticsUrl)
                    .params("Type", 3)
                    .params("CheckKey", checkKey)
                    .params("Parameter", parameter)
                    .execute(new StringCallback() {
                        // No onError is overridden and the body is ignored, so a failed report is
                        // dropped without retry.
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
        }
    }

    /**
     * Sends a bare POST with no form fields to the URL taken from the ad data; the URL is handed
     * to OkGo as given.
     */
    public static void reportDislike(String feedbackUrl) {
        LogUtil.log("反馈不喜欢");

        OkGo.post(feedbackUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * Click report with Type 1, hashed like reportShow but with the digit "1"; the touch and view
     * geometry arguments are only used by the encrypted follow-up report.
     */
    public static void reportClick(String statisticsUrl, String parameter, String ad_Url, String ft, String adsId, int l, int t,
                                   float mx, float my, int w, int h) {
        LogUtil.log("点击上报");

        String key = "YOUR_CHECK_KEY_SALT";
        String temp = key + parameter + "1";
        String checkKey = CheckKeyUtil.getCheckKey(temp);

        if (statisticsUrl != null && statisticsUrl.length() > 0) {

            OkGo.post(statisticsUrl)
                    .params("Type", 1)
                    .params("CheckKey", checkKey)
                    .params("Parameter", parameter)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });

            // This call sits inside the statisticsUrl check, so an empty statistics URL also
            // suppresses the encrypted click report to ad_Url.
            reportClickZkk(ad_Url, ft, adsId, l, t, mx, my, w, h);
        }
    }

    /**
     * Builds a key=value query string of the click geometry, DES-encrypts it with a per-day key
     * and posts it as the single field p. reportClickZkk serves both reportClick and
     * reportFlowClick.
     */
    public static void reportClickZkk(String ad_Url, String ft, final String adsId, final int l, final int t,
                                      final float mx, final float my, final int w, final int h) {
        LogUtil.log("点击上报 (ZKK)");

        // MMdd gives four digits, zero-padded month then day, in the device's default time zone,
        // so the key changes every day and the receiver must derive it for the same calendar day.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        Date date = new Date(System.currentTimeMillis());
        String key = simpleDateFormat.format(date) + "apkM";

        // st is Unix time in seconds; 1700000000123 ms becomes 1700000000 by integer division.
        long timestampLong = System.currentTimeMillis() / 1000;
        // The only difference from reportClose's payload is this sign value; reportClose uses 2.
        int sign = 3;       //3: 点击

        // The field names and their order form the plaintext the server decrypts; mx and my are
        // floats, so 12 is written as 12.0.
        StringBuilder stringBuilderShow = new StringBuilder();
        stringBuilderShow
                .append("appid=").append(DdSdkHelper.appId)
                .append("&ft=").append(ft)
                .append("&adsID=").append(adsId)
                .append("&l=").append(l).append("&t=").append(t)
                .append("&mx=").append(mx).append("&my=").append(my)
                .append("&w=").append(w).append("&h=").append(h)
                .append("&st=").append(timestampLong)
                .append("&sign=").append(sign);

        // Encryption runs before the URL check, so it happens even when nothing is posted.
        String finalValue = DesUtil.encrypt(stringBuilderShow.toString(), key);

        if (ad_Url != null && ad_Url.length() > 0) {

            OkGo.post(ad_Url)
                    .params("p", finalValue)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
        }
    }

    /**
     * Close or skip report; the payload layout matches reportClickZkk except sign = 2, and no
     * statistics-URL report is sent for this event.
     */
    @SuppressLint("SimpleDateFormat")
    public static void reportClose(String ad_Url, String ft, String adsId, int l, int t,
                                   float mx, float my, int w, int h) {
        LogUtil.log("关闭 / 跳过上报");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        Date date = new Date(System.currentTimeMillis());
        String key = simpleDateFormat.format(date) + "apkM";

        long timestampLong = System.currentTimeMillis() / 1000;
        int sign = 2;       //2: 关闭/跳过

        StringBuilder stringBuilderShow = new StringBuilder();
        stringBuilderShow
                .append("appid=").append(DdSdkHelper.appId)
                .append("&ft=").append(ft)
                .append("&adsID=").append(adsId)
                .append("&l=").append(l).append("&t=").append(t)
                .append("&mx=").append(mx).append("&my=").append(my)
                .append("&w=").append(w).append("&h=").append(h)
                .append("&st=").append(timestampLong)
                .append("&sign=").append(sign);

        String finalValue = DesUtil.encrypt(stringBuilderShow.toString(), key);

        if (ad_Url != null && ad_Url.length() > 0) {

            OkGo.post(ad_Url)
                    .params("p", finalValue)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
        }
    }

    /**
     * Gathers battery, screen size, network type, device ID, model, WiFi name, storage sizes, OS
     * level and app details into one query string. It encrypts the string with the same per-day
     * key as the click reports and posts it as p. ac must be non-null because getPackageName is
     * called on it.
     */
    public static void reportQuality(final String Url, final String ft, final String cr, final Activity ac) {
        LogUtil.log("质控上报");

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        Date date = new Date(System.currentTimeMillis());
        String key = simpleDateFormat.format(date) + "apkM";

        StringBuilder stringBuilder = new StringBuilder();
        // ct is always 2 here and in the unencrypted variant; x, y and z are read straight from
        // DdSdkHelper's static fields.
        stringBuilder.append("appid=").append(DdSdkHelper.appId)
                .append("&x=").append(DdSdkHelper.x)
                .append("&y=").append(DdSdkHelper.y)
                .append("&z=").append(DdSdkHelper.z)
                .append("&ct=").append(2)
                .append("&pov=").append(ToolsUtil.getBattery(ac))        //手机电量
                .append("&sw=").append(ToolsUtil.getWidth(ac))      //屏幕宽度 px
                .append("&sh=").append(ToolsUtil.getHeight(ac))    //屏幕高度 px
                .append("&nt=").append(ToolsUtil.getNetWorkType(ac))      //联网类型
                .append("&deviceID=").append(ToolsUtil.getDeviceId(ac))     //设备唯一ID
                .append("&mt=").append(Build.MODEL)                //手机型号
                .append("&wn=").append(ToolsUtil.getWifiName(ac))                  //WiFi名称（String）
                .append("&cr=").append(cr)
                .append("&ft=").append(ft)
                .append("&hsize=").append(ToolsUtil.getTotalInternalMemorySize())                     //手机总存储空间  非SD卡存储
                .append("&huse=").append(ToolsUtil.getAvailableInternalMemorySize())                     //手机可用存储空间  非SD卡存储
                .append("&os=").append(Build.VERSION.SDK_INT)                       //当前手机系统版本号
                .append("&appname=").append(ToolsUtil.getAppName(ac))
                .append("&packageName=").append(ac.getPackageName())
                .append("&sdk=").append(DdSdkHelper.Version)
                .append("&appver=").append(ToolsUtil.getAppVersion(ac))
                .append("&devicename=").append(Build.MODEL);

        // The whole payload becomes one ciphertext, so the server cannot read any single field
        // unless it decrypts the string with the key for the same day.
        String finalValue = DesUtil.encrypt(stringBuilder.toString(), key);

        // Without a URL nothing is sent, and the plain fallback is never reached either.
        if (Url != null && Url.length() > 0) {

            OkGo.post(Url)
                    .params("p", finalValue)
                    .execute(new StringCallback() {
                        // On a transport or HTTP error the same data is sent again without
                        // encryption. That is why the parameters are final: the anonymous callback
                        // captures them.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            reportQualityWithoutEncrypt(Url, ft, cr, ac);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any body containing the text "4004" anywhere also triggers the plain
                            // resend; a body that merely includes those digits elsewhere would
                            // match too.
                            if (response.body().contains("4004")) {
                                reportQualityWithoutEncrypt(Url, ft, cr, ac);
                            }
                        }
                    });
        }

    }

    /**
     * Sends the same fields as reportQuality, each as its own form field, plus binC=1, which the
     * encrypted path never sends. The receiver can use binC to tell the two forms apart. Every
     * ToolsUtil value is read again at this point, so battery or network values may differ from
     * the encrypted attempt.
     */
    @SuppressLint("SimpleDateFormat")
    public static void reportQualityWithoutEncrypt(String Url, String ft, String cr, Activity activity) {

        if (Url != null && Url.length() > 0) {

            // The log line is written only when a request is actually made.
            LogUtil.log("非加密质检上报");

            OkGo.post(Url)
                    .params("binC", "1")
                    .params("appid", DdSdkHelper.appId)
                    .params("x", DdSdkHelper.x)
                    .params("y", DdSdkHelper.y)
                    .params("z", DdSdkHelper.z)
                    .params("ct", 2)
                    .params("pov", ToolsUtil.getBattery(activity))        //手机电量
                    .params("sw", ToolsUtil.getWidth(activity))      //屏幕宽度 px
                    .params("sh", ToolsUtil.getHeight(activity))    //屏幕高度 px
                    .params("nt", ToolsUtil.getNetWorkType(activity))      //联网类型
                    .params("deviceID", ToolsUtil.getDeviceId(activity))     //设备唯一ID
                    .params("mt", Build.MODEL)                //手机型号
                    .params("wn", ToolsUtil.getWifiName(activity))                  //WiFi名称（String）
                    .params("cr", cr)
                    .params("ft", ft)
                    .params("hsize", ToolsUtil.getTotalInternalMemorySize())                     //手机总存储空间  非SD卡存储
                    .params("huse", ToolsUtil.getAvailableInternalMemorySize())                     //手机可用存储空间  非SD卡存储
                    .params("os", Build.VERSION.SDK_INT)                       //当前手机系统版本号
                    .params("appname", ToolsUtil.getAppName(activity))
                    .params("packageName", activity.getPackageName())
                    .params("sdk", DdSdkHelper.Version)
                    .params("appver", ToolsUtil.getAppVersion(activity))
                    .params("devicename", Build.MODEL)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
        }
    }


    /**
     * Flow-ad impression with Type 7 and the digit "7" in the hash; it logs the same message as
     * reportShow, so the log alone does not tell the two apart.
     */
    public static void reportFlowShow(String statisticsUrl, String parameter) {
        LogUtil.log("展示上报");

        String key = "YOUR_CHECK_KEY_SALT";
        String temp = key + parameter + "7";
        String checkKey = CheckKeyUtil.getCheckKey(temp);

        if (statisticsUrl != null && statisticsUrl.length() > 0) {

            OkGo.post(statisticsUrl)
                    .params("Type", 7)
                    .params("CheckKey", checkKey)
                    .params("Parameter", parameter)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
        }
    }

    /**
     * Flow-ad click with Type 6 and the digit "6" in the hash; apart from that it behaves like
     * reportClick.
     */
    public static void reportFlowClick(String statisticsUrl, String parameter, String ad_Url, String ft, String adsId, int l, int t,
                                       float mx, float my, int w, int h) {
        LogUtil.log("点击上报");

        String key = "YOUR_CHECK_KEY_SALT";
        String temp = key + parameter + "6";
        String checkKey = CheckKeyUtil.getCheckKey(temp);

        if (statisticsUrl != null && statisticsUrl.length() > 0) {

            OkGo.post(statisticsUrl)
                    .params("Type", 6)
                    .params("CheckKey", checkKey)
                    .params("Parameter", parameter)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });

            // The encrypted follow-up still carries sign 3, so a flow click and a normal click
            // look the same in this payload.
            reportClickZkk(ad_Url, ft, adsId, l, t, mx, my, w, h);
        }
    }
}
