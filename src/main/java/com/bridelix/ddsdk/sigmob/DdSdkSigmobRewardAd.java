/*
 * Loads and plays a Sigmob rewarded video for one placement. Each event goes both to the SDK's
 * statistics reports and to the static DdSdkRewardAd.callback. The listener is set on the shared
 * WindRewardedVideoAd before loadAd, and the load-success callback starts playback with the same
 * request. On close, the reward info decides between finishCountdown and close, and errors go
 * through callback.error before the activity is finished. DdSdkRewardAd.callback must be assigned
 * before show is called, because the close, click, play-start and error callbacks call methods on
 * it.
 */
package com.bridelix.ddsdk.sigmob;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkSigmobRewardAd {

    /**
     * The ad type sent in the quality and click reports is fixed to "24" for this class, so there
     * is no type parameter.
     */
    public void show(String placementId, String statisticsUrl, String parameter, String ios_url, String adsId, String ios_per, Activity activity) {
        //step1:实例化WindRewardedVideoAd对象
        WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        final String Options = null;
        WindRewardAdRequest request = new WindRewardAdRequest(placementId, Options, null);
        //step2:实现WindRewardedVideoAdListener接口，实现实例化的WindRewardedVideoAd对象中所需要的回调方法(如：onVideoAdLoadSuccess，onVideoAdPlayStart等等)
        windRewardedVideoAd.setWindRewardedVideoAdListener(
                new WindRewardedVideoAdListener() {

                    /**
                     * 激励视频广告缓存加载成功
                     */
                    @Override
                    public void onVideoAdLoadSuccess(String placementId) {
                        try {
                            // Readiness is checked with the placement id from the callback, not
                            // from request. If show throws IllegalArgumentException, the trace is
                            // printed and the success log below still runs, with no error sent to
                            // the callback.
                            if (windRewardedVideoAd.isReady(placementId)) {
                                windRewardedVideoAd.show(activity, request);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        LogUtil.log("激励视频广告缓存加载成功");
                    }

                    /**
                     * 视频广告被关闭
                     */
                    @Override
                    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                        // isComplete chooses the outcome: a complete view calls finishCountdown,
                        // otherwise close is called. Either way the activity is finished
                        // afterwards.
                        if (windRewardInfo.isComplete()) {
                            DdSdkRewardAd.callback.finishCountdown();
                        } else {
                            DdSdkRewardAd.callback.close();
                        }
                        activity.finish();
                    }

                    /**
                     * 激励视频广告点击
                     */
                    @Override
                    public void onVideoAdClicked(String placementId) {
                        LogUtil.log("激励视频广告CTA点击事件监听");
                        DdSdkRewardAd.callback.click();
                        // The callback learns of the click before the click report is sent. Zeros
                        // fill the coordinate and size arguments.
                        DdSdkReportModel.reportClick(statisticsUrl, parameter, ios_url, "24", adsId, 0, 0, 0.0f, 0.0f, 0, 0);
                    }

                    /**
                     * 激励视频广告开始播放
                     */
                    @Override
                    public void onVideoAdPlayStart(String placementId) {
                        LogUtil.log("激励视频广告播放开始");
                        // callback.show runs first, then the show and quality reports with type
                        // "24".
                        DdSdkRewardAd.callback.show();
                        // 广告开始展示打点上报
                        DdSdkReportModel.reportShow(statisticsUrl, parameter);
                        DdSdkReportModel.reportQuality(ios_url, "24", ios_per, activity);
                    }

                    /**
                     * 视频广告播放结束
                     */
                    @Override
                    public void onVideoAdPlayEnd(String placementId) {

                    }

                    /**
                     * 激励视频广告加载错误回调
                     */
                    @Override
                    public void onVideoAdLoadError(WindAdError error, String placementId) {
                        LogUtil.log("加载广告错误回调: " + error);
                        // Load errors and play errors both send the callback the same message
                        // prefix with the error text appended, then finish the activity.
                        DdSdkRewardAd.callback.error("视频播放失败: " + error);
                        activity.finish();
                    }

                    /**
                     * 激励视频广告播放错误回调
                     */
                    @Override
                    public void onVideoAdPlayError(WindAdError error, String placementId) {
                        LogUtil.log("播放错误回调: " + error);
                        DdSdkRewardAd.callback.error("视频播放失败: " + error);
                        activity.finish();
                    }

                    /**
                     * 激励视频广告数据请求成功
                     */
                    @Override
                    public void onVideoAdPreLoadSuccess(String placementId) {
                        LogUtil.log("激励视频广告数据返回成功");
                    }

                    /**
                     * 激励视频广告数据请求失败
                     */
                    @Override
                    public void onVideoAdPreLoadFail(String placementId) {
                        LogUtil.log("激励视频广告数据返回失败");
                        // A preload failure sends an error to the callback but, unlike the load
                        // and play errors, does not finish the activity.
                        DdSdkRewardAd.callback.error("激励视频广告数据返回失败");
                    }
                });
        //step3:调用loadAd方法进行广告请求
        windRewardedVideoAd.loadAd(activity, request);
    }
}
