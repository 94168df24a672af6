/*
 * Shows the image interstitial dialog and keeps the caller's callback in a static field that the
 * dialog reports through.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;

import com.bridelix.ddsdk.dialog.DdSdkInterDialog;

/**
 * 插屏广告（图片）入口：对话框与其 model 通过静态 callback 回调
 */
public class DdSdkInterAd {

    public static Callback callback;

    /**
     * @param margin 图片边距 dp，0..48 之外取 24
     */
    public void show(Activity ac, float margin, Callback callback) {
        // The callback is stored before the dialog shows, so it is ready for the first event. A
        // later show replaces it, so only the latest caller hears events.
        DdSdkInterAd.callback = callback;
        DdSdkInterDialog.init(margin).show(ac.getFragmentManager(), "DdSdkInterDialog");
    }

    public interface Callback {
        void error(String msg);

        void show();

        void click();

        void close();
    }
}
