/*
 * Loads a Sigmob splash ad into a caller-supplied FrameLayout and forwards its lifecycle to the
 * caller's CountdownCallback. Show, quality and click reports are sent with ad type "18". The
 * listener is handed to the WindSplashAD constructor, and loadAdAndShow both fetches and displays
 * into the container, so there is no separate readiness check. This class never finishes the
 * activity itself; closing and failure are left to the callback.
 */
package com.bridelix.ddsdk.sigmob;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkSigmobSplashAd {

    public void show(String placementId, String statisticsUrl, String parameter, String ios_url, String adsId, String ios_per, FrameLayout frameLayout,
                     Activity activity, DdSdkSplashAd.CountdownCallback callback) {
        //步骤1：创建开屏广告请求对象
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(placementId, null, null);
        splashAdRequest.setDisableAutoHideAd(false);//开屏倒计时结束，是否自动关闭并销毁广告View
        splashAdRequest.setFetchDelay(5);//开屏自动请求超时时间设置
        //步骤2：创建开屏广告对象,并设置开屏广告监听器
        WindSplashAD windSplashAD = new WindSplashAD(activity, splashAdRequest, new WindSplashADListener() {
            /**
             * 开屏广告加载失败
             * */
            @Override
            public void onSplashAdFailToLoad(WindAdError error, String placementId) {
                LogUtil.log("DdSdkSigmobSplashAd onSplashAdFailToLoad: " + error.getMessage());
                // The error message is appended to the text sent to the callback. Nothing is sent
                // to the statistics endpoints on failure.
                callback.error("暂无广告: " + error.getMessage());
            }

            /**
             * 开屏广告加载成功
             * */
            @Override
            public void onSplashAdSuccessLoad() {
                LogUtil.log("DdSdkSigmobSplashAd onSplashAdSuccessLoad.");
                // 广告开始展示打点上报
                DdSdkReportModel.reportShow(statisticsUrl, parameter);
                // Show and quality reports fire on load success. onSplashAdSuccessPresent below
                // only logs.
                DdSdkReportModel.reportQuality(ios_url, "18", ios_per, activity);
                callback.show();
            }

            /**
             * 开屏广告被点击
             * */
            @Override
            public void onSplashAdClicked() {
                LogUtil.log("DdSdkSigmobSplashAd onSplashAdClicked.");
                DdSdkReportModel.reportClick(statisticsUrl, parameter, ios_url, "18", adsId, 0, 0, 0.0f, 0.0f, 0, 0);
                // The click report is sent before the callback hears of the click. Zeros fill the
                // coordinate and size arguments.
                callback.click();
            }

            /**
             * 开屏被关闭时调用
             * */
            @Override
            public void onSplashClosed() {
                LogUtil.log("DdSdkSigmobSplashAd onSplashClosed.");
                // Closing maps to finishCountdown, and the callback decides what happens next.
                callback.finishCountdown();
            }

            @Override
            public void onSplashAdSuccessPresent() {
                LogUtil.log("DdSdkSigmobSplashAd onSplashAdSuccessPresent.");
            }
        });

        //步骤三：调用 loadAdAndShow开屏API
        windSplashAD.loadAdAndShow(frameLayout);

    }

}
