/*
 * Loads and shows a Sigmob interstitial video for one placement, and sends show, quality, click
 * and close reports to the SDK's statistics endpoints. The listener is registered on the shared
 * WindInterstitialAd before loadAd is called, so every outcome arrives through its callbacks. A
 * cache-load success triggers show, play start sends the show and quality reports, and load
 * errors, preload failures, play errors and close all finish the hosting activity. The listener
 * captures the request object and reuses it for show, so loading and showing use the same
 * placement.
 */
package com.bridelix.ddsdk.sigmob;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkSigmobInterVideoAd {

    /**
     * type is passed unchanged to reportQuality and reportClick. activity both hosts the ad and is
     * finished on close and on each failure callback.
     */
    public void show(String placementId, String statisticsUrl, String parameter, String ios_url, String adsId, String ios_per, String type, Activity activity) {
        //step1:实例化WindInterstitialAd对象
        WindInterstitialAd windInterstitialAd = WindInterstitialAd.sharedInstance();
        // Null options and a null extra map are passed, so the request carries only the placement
        // id.
        final String Options = null;
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, Options, null);
        //step2:实现WindInterstitialAdListener接口，实现实例化的WindInterstitialAd对象中所需要的回调方法(如：onInterstitialAdPlayStart等等)
        windInterstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            /**
             * 插屏播放结束
             */
            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                LogUtil.log("插屏广告播放结束");
            }

            /**
             * 插屏播放开始
             */
            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                LogUtil.log("插屏广告播放开始");
                // 广告开始展示打点上报
                DdSdkReportModel.reportShow(statisticsUrl, parameter);
                // Quality is reported next to the show report at play start, using the caller's
                // type and ios_per.
                DdSdkReportModel.reportQuality(ios_url, type, ios_per, activity);
            }

            /**
             * 插屏广告点击
             */
            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtil.log("插屏广告CTA点击事件监听");
                // Zeros are sent for the coordinate and size arguments, because this callback
                // receives only the placement id.
                DdSdkReportModel.reportClick(statisticsUrl, parameter, ios_url, type, adsId, 0, 0, 0.0f, 0.0f, 0, 0);
            }

            /**
             * 插屏关闭
             */
            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtil.log("插屏广告关闭");
                DdSdkReportModel.reportClose(ios_url, type, adsId, 0, 0, 0.0f, 0.0f, 0, 0);
                // The load error, preload failure and play error callbacks also finish the
                // activity, so each terminal outcome closes it.
                activity.finish();
            }

            /**
             * 插屏数据错误
             */
            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                LogUtil.log("插屏广告错误");
                activity.finish();
            }

            /**
             * 插屏数据请求成功
             */
            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                LogUtil.log("插屏广告数据返回成功");
            }

            /**
             * 插屏数据请求失败
             */
            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                LogUtil.log("插屏广告数据返回失败");
                activity.finish();
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                LogUtil.log("插屏广告缓存加载成功");
                try {
                    // Readiness is checked with the request's placement before showing. An
                    // IllegalArgumentException from isReady or show is caught and ignored, and the
                    // activity is not finished in that case.
                    if (windInterstitialAd.isReady(request.getPlacementId())) {
                        windInterstitialAd.show(activity, request);
                    }
                } catch (IllegalArgumentException e) {
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError error, String placementId) {
                LogUtil.log("插屏广告错误");
                activity.finish();
            }
        });
        //step3:调用loadAd方法进行广告请求
        windInterstitialAd.loadAd(activity, request);
    }
}
