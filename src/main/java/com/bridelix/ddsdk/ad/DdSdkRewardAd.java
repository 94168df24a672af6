/*
 * Starts DdSdkRewardAc after putting the caller's callback in a static field that the activity
 * calls back through.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkRewardAc;

/**
 * 激励视频入口：DdSdkRewardAc 通过静态 callback 回调
 */
public class DdSdkRewardAd {

    public static Callback callback;

    public void show(Activity ac, Callback callback) {
        // The callback must be set before the activity starts, because its listeners call it
        // directly. Each show overwrites the previous callback, and it stays referenced after the
        // ad ends.
        DdSdkRewardAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkRewardAc.class));
    }

    public interface Callback {
        void error(String msg);

        void show();

        void click();

        /** 视频看完：发放奖励 */
        void finishCountdown();

        /** 未看完就关闭：不发放奖励 */
        void close();
    }
}
