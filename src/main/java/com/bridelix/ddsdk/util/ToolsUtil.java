/*
 * Reads device, network and app facts from Android system services. It also opens ad targets: a
 * URL in the browser, a deep link, or an app chosen by a small type code that indexes
 * KOU_LING_APPS. Most readers fall back to 0, "" or false when a service or lookup is missing.
 * startAppWithScheme tries the deep link first and falls back to startAppWithKouLingType only when
 * no activity can handle it.
 */
package com.bridelix.ddsdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * 设备与应用信息，以及打开广告落地页、深度链接与口令
 */
public class ToolsUtil {

    /* 口令类型 → 打开的应用 */
    private static final String[] KOU_LING_APPS = {
            "",                             //0: 不打开
            "com.taobao.taobao",            //1: 淘宝
            "com.jingdong.app.mall",        //2: 京东
            "com.xunmeng.pinduoduo",        //3: 拼多多
            "com.ss.android.ugc.aweme",     //4: 抖音
            "com.smile.gifmaker",           //5: 快手
    };

    //屏幕宽度 px
    public static int getWidth(Activity ac) {
        return ac.getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕高度 px
    public static int getHeight(Activity ac) {
        return ac.getResources().getDisplayMetrics().heightPixels;
    }

    //联网类型：0 无网络，1 WiFi，2 移动网络，3 其他
    public static int getNetWorkType(Activity ac) {
        // A missing service or no connected network gives 0. A connected network of another type,
        // such as Ethernet, gives 3.
        ConnectivityManager cm = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 3;
    }

    public static String getAppName(Activity ac) {
        return ac.getApplicationInfo().loadLabel(ac.getPackageManager()).toString();
    }

    public static String getAppVersion(Activity ac) {
        try {
            // Returns "" when the package lookup fails.
            return ac.getPackageManager().getPackageInfo(ac.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //手机电量（百分比）
    public static int getBattery(Activity ac) {
        BatteryManager bm = (BatteryManager) ac.getSystemService(Context.BATTERY_SERVICE);
        // Returns 0 when the battery service is missing.
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getCarrierName(Activity ac) {
        TelephonyManager tm = (TelephonyManager) ac.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    //设备唯一ID
    public static String getDeviceId(Activity ac) {
        return Settings.Secure.getString(ac.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //WiFi名称
    public static String getWifiName(Activity ac) {
        WifiManager wm = (WifiManager) ac.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null || wm.getConnectionInfo().getSSID() == null) {
            return "";
        }
        // The SSID is reported wrapped in double quotes when it is UTF-8, so they are stripped:
        // "\"home\"" becomes home.
        return wm.getConnectionInfo().getSSID().replace("\"", "");
    }

    //手机总存储空间（非SD卡）
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Multiplying as long keeps large volumes exact: 30,000,000 blocks of 4096 bytes is
        // 122,880,000,000 bytes, far past int range.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    //手机可用存储空间（非SD卡）
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only blocks available to apps, in bytes.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static boolean isAppOnForeground(Activity ac) {
        ActivityManager am = (ActivityManager) ac.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The first process named exactly like the package decides. A process with a suffix
            // such as ":remote" never matches.
            if (process.processName.equals(ac.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    //系统默认浏览器打开
    public static void openWithDefaultBrowser(String url, Activity ac) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only activities that accept BROWSABLE can handle the intent. If none can, startActivity
        // throws ActivityNotFoundException to the caller.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ac.startActivity(intent);
    }

    //复制口令到剪切板
    public static void copyToClipBoard(String text, Activity ac) {
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "DdSdk" and replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("DdSdk", text));
    }

    //按口令类型打开对应应用
    public static void startAppWithKouLingType(Activity ac, int kouLingType) {
        // Valid types run from 1 to length-1. Type 0 and out-of-range values such as 6 are only
        // logged, so slot 0 is never launched.
        if (kouLingType <= 0 || kouLingType >= KOU_LING_APPS.length) {
            LogUtil.log("未知的口令类型: " + kouLingType);
            return;
        }
        Intent intent = ac.getPackageManager().getLaunchIntentForPackage(KOU_LING_APPS[kouLingType]);
        // A null launch intent means the package is not installed or has no launcher activity.
        if (intent == null) {
            LogUtil.log("未安装: " + KOU_LING_APPS[kouLingType]);
            return;
        }
        ac.startActivity(intent);
    }

    //打开深度链接，无法打开时按口令类型打开应用
    public static void startAppWithScheme(Activity ac, String url, int kouLingType) {
        // The app fallback runs only when the deep link finds no activity.
        if (!startAppWithScheme(ac, url)) {
            startAppWithKouLingType(ac, kouLingType);
        }
    }

    //打开深度链接
    public static boolean startAppWithScheme(Activity ac, String url) {
        // Trimming keeps stray whitespace from breaking the scheme. NEW_TASK lets the target start
        // in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ac.startActivity(intent);
            // true means only that startActivity returned without throwing.
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtil.log("无法打开: " + url);
            return false;
        }
    }

    public static int dp2px(float dp) {
        // Uses the system density, not an activity's. Adding 0.5 rounds to the nearest pixel: 5 dp
        // at 2.75 is 13.75, which gives 14.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
