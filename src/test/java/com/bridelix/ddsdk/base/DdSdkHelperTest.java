/*
 * Checks DdSdkHelper's static setup. After init runs with a gyroscope registered, the test
 * inspects the static state init leaves behind: isInit, app, the OkGo client's first interceptor
 * and SPUtil's preferences. It also checks the gyroscope readings stored as strings in x, y and z.
 * Log output is read through ShadowLog under the "DdSdkLog" tag.
 */
package com.bridelix.ddsdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.util.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

public class DdSdkHelperTest extends DdSdkTestBase {

    @Test
    public void initSetsUpHttpStorageAndTheGyroscope() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The gyroscope has to be registered before init so that init can find it and listen to
        // it.
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyroscope);
        // Static fields outlive a test, so x is cleared to make sure its value comes from the
        // events sent below.
        DdSdkHelper.x = null;
        ShadowLog.clear();
        DdSdkHelper.init(app, true);
        // The Mintegral init message arrives later than init's own, so it is waited for. The other
        // log line is then already there.
        waitUntil("MTG init", () -> logged("MTG 初始化成功"));

        assertTrue(logged("DdSDK 初始化成功"));
        assertTrue(DdSdkHelper.isInit);
        assertSame(app, DdSdkHelper.getApp());
        assertTrue(OkGo.getInstance().getOkHttpClient().interceptors().get(0) instanceof HttpLoggingInterceptor);
        assertSame(app.getSharedPreferences("data", Context.MODE_PRIVATE), SPUtil.getSP());

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(new float[]{0.3f, 0.4f, 0f}).build());
        // The second event's values are a tenth of the first. The stored x, y and z still read as
        // the first event's values, so this event leaves them unchanged.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(new float[]{0.03f, 0.04f, 0f}).build());
        assertEquals("0.3", DdSdkHelper.x);
        assertEquals("0.4", DdSdkHelper.y);
        assertEquals("0.0", DdSdkHelper.z);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("DdSdkLog").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void getAppBeforeInitGivesNullAndLogs() {
        // Nulls the stored app to put the helper back into its state before init.
        DdSdkHelper.app = null;
        ShadowLog.clear();
        assertNull(DdSdkHelper.getApp());
        assertEquals("未初始化 DDSDK！请调用 DdSdkHelper.init() 进行初始化！", ShadowLog.getLogsForTag("DdSdkLog").get(0).msg);
    }
}
