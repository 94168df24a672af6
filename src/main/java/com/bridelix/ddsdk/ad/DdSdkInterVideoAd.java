/*
 * Starts DdSdkInterVideoAc after storing the caller's callback in a static field that the activity
 * reports through.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;

/**
 * 插屏广告（视频）入口：DdSdkInterVideoAc 通过静态 callback 回调
 */
public class DdSdkInterVideoAd {

    public static Callback callback;

    public void show(Activity ac, Callback callback) {
        // The callback is set before startActivity because the activity reads it in its listeners.
        // Each call overwrites the previous one, and the reference stays after the ad ends.
        DdSdkInterVideoAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkInterVideoAc.class));
    }

    public interface Callback {
        void error(String msg);

        void show();

        void click();

        /** 视频播放完成 */
        void finishCountdown();

        /** 跳过或关闭 */
        void skip();
    }
}
