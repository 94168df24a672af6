/*
 * Loads and shows a Mintegral splash in one step with a load timeout of 5, and reports show and
 * click with type "18". Load events arrive through one listener and display events through
 * another. Both failure paths send the same prefixed message to callback.error, and a dismissal
 * ends the countdown through callback.finishCountdown.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

/**
 * Mintegral 开屏
 */
public class DdSdkMtgSplashAd {

    /**
     * Loads and shows a Mintegral splash into container in one step. callback hears a load
     * failure and the outcomes from the show listener.
     */
    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final FrameLayout container, final Activity ac, final DdSdkSplashAd.CountdownCallback callback) {
        // The handler takes only the ids and not the Activity. ac is used only by the quality
        // report.
        MTGSplashHandler mbSplashHandler = new MTGSplashHandler(appId, unitId);
        mbSplashHandler.setLoadTimeOut(5);//设置加载的超时时间，单位为秒
        mbSplashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
            @Override
            public void onLoadSuccessed(int reqType) {
                LogUtil.log("MTG MTGSplashHandler onLoadSuccessed: " + reqType);
            }

            @Override
            public void onLoadFailed(String errorMsg, int reqType) {
                LogUtil.log("MTG MTGSplashHandler onLoadFailed: " + reqType + ": " + errorMsg);
                // reqType is logged but not passed on, so the caller sees only the prefixed
                // message.
                callback.error("暂无广告: " + errorMsg);
            }
        });
        mbSplashHandler.setSplashShowListener(new MTGSplashShowListener() {
            @Override
            public void onShowSuccessed() {
                LogUtil.log("MTG MTGSplashHandler onShowSuccessed.");
                DdSdkReportModel.reportShow(countingStr, posIdStr);
                DdSdkReportModel.reportQuality(clickReportStr, "18", priceStr, ac);
                // The reports are sent before callback.show, the same order as in the click
                // handler.
                callback.show();
            }

            @Override
            public void onShowFailed(String errorMsg) {
                LogUtil.log("MTG MTGSplashHandler onShowFailed:" + errorMsg);
                callback.error("暂无广告: " + errorMsg);
            }

            @Override
            public void onDismiss(int type) {
                LogUtil.log("MTG MTGSplashHandler onDismiss.");
                // Every dismiss ends the countdown; the type argument is not checked.
                callback.finishCountdown();
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                // Ticks are only logged and millisUntilFinished is not forwarded. The caller
                // learns the splash has ended only through onDismiss.
                LogUtil.log("MTG MTGSplashHandler onAdTick.");
            }

            @Override
            public void onAdClicked() {
                LogUtil.log("MTG MTGSplashHandler onAdClicked.");
                DdSdkReportModel.reportClick(countingStr, posIdStr, clickReportStr, "18", adIdStr, 0, 0, 0, 0, 0, 0);
                callback.click();
            }
        });
        // Both listeners are attached before this call, which starts loading and displaying into
        // container.
        mbSplashHandler.loadAndShow(container);
    }
}
