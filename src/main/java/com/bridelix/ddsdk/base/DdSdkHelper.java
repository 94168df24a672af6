/*
 * Holds SDK-wide static state and does its one-shot setup. init stores the Application and log
 * flag, fills the identifiers, and gives OkGo a logging OkHttp client. It then initialises SPUtil,
 * starts the Mintegral and Sigmob ad SDKs, and registers a gyroscope listener that keeps the
 * latest significant reading in x, y and z. Other code reads these public statics directly, so
 * init must run before getApp or the readings are used.
 */
package com.bridelix.ddsdk.base;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.SDKInitStatusListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.SPUtil;

import java.util.Map;
import java.util.logging.Level;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

/**
 * DdSdk 帮助类
 */


public class DdSdkHelper {

    /**
     * Set by init and handed out by getApp; null until init has run.
     */
    public static Application app;
    public static boolean isShowLog;
    /**
     * Set only as the last step of init, so it stays false if any earlier step throws.
     */
    public static boolean isInit;

    /*对外参数*/
    public static String userId;
    public static String appId;
    public static String appKey;
    public static final String Version = "4.1.4";

    // 最近一次陀螺仪读数
    public static String x;
    /**
     * x, y and z stay null until the first reading above the threshold in onSensorChanged; each
     * then holds Float.toString of one axis.
     */
    public static String y;
    public static String z;


    /**
     * Logs a warning when called before init but still returns null, so callers must cope with
     * that.
     */
    public static Application getApp() {
        if (app == null) {
            Log.d("DdSdkLog", "未初始化 DDSDK！请调用 DdSdkHelper.init() 进行初始化！");
        }
        return app;
    }

    public static void init(Application app, boolean isShowLog) {
        // Every call overwrites these three identifiers with the same fixed strings, replacing
        // anything a caller assigned beforehand.
        userId = "YOUR_USER_ID";
        appId = "YOUR_APP_ID";
        appKey = "YOUR_APP_KEY";

        DdSdkHelper.app = app;
        DdSdkHelper.isShowLog = isShowLog;

        // 注册网络请求工具类
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("DdSdkLog");
        // BODY level logs full request and response bodies under the "DdSdkLog" tag for every OkGo
        // request.
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(interceptor);

        com.lzy.okgo.OkGo httpManager = com.lzy.okgo.OkGo.getInstance();
        // OkGo receives the Application first; the custom client set next replaces its default
        // one.
        httpManager.init(app);
        httpManager.setOkHttpClient(builder.build());

        // 初始化 SharedPreferences 工具类
        SPUtil.init(app);

        // 初始化 MTG SDK
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> maps = sdk.getMTGConfigurationMap("YOUR_MTG_APP_ID", "YOUR_MTG_APP_KEY");
        sdk.init(maps, app, new SDKInitStatusListener() {
            @Override
            public void onInitFail() {
                LogUtil.log("MTG 初始化失败");
            }

            @Override
            public void onInitSuccess() {
                LogUtil.log("MTG 初始化成功");
            }
        });

        WindAds windAds = WindAds.sharedAds();
        WindAdOptions windAdOptions = new WindAdOptions("YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY", false);
        windAds.startWithOptions(app, windAdOptions);

        // 注册陀螺仪监听
        SensorManager mSensorManager = (SensorManager) app.getSystemService (Activity.SENSOR_SERVICE);
        Sensor gyroscope =
                mSensorManager.getDefaultSensor (Sensor.TYPE_GYROSCOPE);
        mSensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Magnitude of the angular velocity in rad/s. For example, (0.3, 0.4, 0) gives
                // 0.5, which passes the check and stores "0.3", "0.4" and "0.0".
                float value = (float) Math.sqrt(x * x + y * y + z * z);
                // Readings at or below 0.1 leave the stored values untouched, so a device at rest
                // keeps its last moving reading.
                if (value > 0.1) {
                    DdSdkHelper.x = x + "";
                    DdSdkHelper.y = y + "";
                    DdSdkHelper.z = z + "";
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        },gyroscope,SensorManager.SENSOR_DELAY_NORMAL);


        LogUtil.log("DdSDK 初始化成功");

        isInit = true;
    }


}
