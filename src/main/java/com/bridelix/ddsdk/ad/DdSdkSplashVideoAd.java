/*
 * Starts DdSdkSplashVideoAc after keeping the caller's callback in a static field that the
 * activity reports through.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;

/**
 * 开屏广告（视频）入口：DdSdkSplashVideoAc 通过静态 callback 回调
 */
public class DdSdkSplashVideoAd {

    public static Callback callback;

    public void show(Activity ac, Callback callback) {
        // The callback is assigned before startActivity, because the activity's listeners call it.
        // A second show replaces the first caller's callback, which stays referenced afterwards.
        DdSdkSplashVideoAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkSplashVideoAc.class));
    }

    public interface Callback {
        void error(String msg);

        void show();

        void click();

        /** 播放完成、跳过或关闭：开屏结束 */
        void finishCountdown();
    }
}
