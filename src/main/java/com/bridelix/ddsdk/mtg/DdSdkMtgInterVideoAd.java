/*
 * Loads a Mintegral interstitial video inside an Activity and plays it as soon as its material is
 * ready. Show, click and close are reported with the adType string the caller gives as the report
 * type. No caller callback is involved: errors are only logged. The host Activity ac is finished
 * on a load failure, a show failure or a close.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

/**
 * Mintegral 插屏视频
 */
public class DdSdkMtgInterVideoAd {

    /**
     * adType is a String here and is passed to the report calls unchanged, while the other
     * wrappers use fixed codes.
     */
    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final String adType, final Activity ac) {
        MTGInterstitialVideoHandler mbInterstitalVideoHandler = new MTGInterstitialVideoHandler(ac, appId, unitId);
        mbInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            //视频加载完成回调
            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onLoadSuccess.");
            }

            //视频素材加载完成回调，立即播放
            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onVideoLoadSuccess.");
                // show() runs here with no isReady() check, unlike the reward wrapper.
                mbInterstitalVideoHandler.show();
            }

            //视频加载失败回调
            @Override
            public void onVideoLoadFail(String errorMsg) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onVideoLoadFail: " + errorMsg);
                // On failure the message is only logged and ac is finished; it is passed nowhere
                // else.
                ac.finish();
            }

            //视频播放结束回调
            @Override
            public void onVideoComplete(String placementId, String unitId) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onVideoComplete.");
            }


            //广告被关闭回调
            @Override
            public void onAdClose(boolean complete) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onAdClose.");
                // The complete flag is not read, so a close is reported the same way whether or
                // not the video finished.
                DdSdkReportModel.reportClose(clickReportStr, adType, adIdStr, 0, 0,0, 0, 0, 0);
                ac.finish();
            }

            //endcard显示回调
            @Override
            public void onEndcardShow(String zoneid, String unitid) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onEndcardShow.");
            }

            //广告展示失败
            @Override
            public void onShowFail(String errorMsg) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onShowFail: " + errorMsg);
                ac.finish();
            }

            //广告展示
            @Override
            public void onAdShow() {
                LogUtil.log("MTG MTGInterstitialVideoHandler onAdShow.");
                DdSdkReportModel.reportShow(countingStr, posIdStr);
                // The show and quality reports depend on the chain that load() starts and that
                // onVideoLoadSuccess continues.
                DdSdkReportModel.reportQuality(clickReportStr, adType, priceStr, ac);
            }

            //广告点击
            @Override
            public void onVideoAdClicked(String zoneid, String unitid) {
                LogUtil.log("MTG MTGInterstitialVideoHandler onVideoAdClicked.");
                DdSdkReportModel.reportClick(countingStr, posIdStr, clickReportStr, adType, adIdStr, 0, 0, 0, 0, 0, 0);
            }

            @Override
            public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
                // Only logged; neither isComplete nor rewardAlertStatus is used.
                LogUtil.log("MTG MTGInterstitialVideoHandler onAdCloseWithIVReward.");
            }
        });
        // load() starts the chain, and playback begins from onVideoLoadSuccess.
        mbInterstitalVideoHandler.load();
    }
}
