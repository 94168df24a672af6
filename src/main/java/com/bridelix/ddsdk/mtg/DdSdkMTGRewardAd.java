/*
 * Wraps a Mintegral reward video in one call: show builds a handler, attaches a listener and
 * loads, and the listener plays the video once its material is ready. Outcomes go to the static
 * DdSdkRewardAd.callback and to DdSdkReportModel, with "24" as the report type. The host Activity
 * ac is finished on a load failure, a show failure or a close.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

/**
 * Mintegral 奖励视频
 */
public class DdSdkMTGRewardAd {

    /**
     * Each call builds a new local handler, so no state carries over between calls. The anonymous
     * listener captures the string arguments and ac and uses them in the report calls it makes
     * later.
     */
    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final Activity ac) {
        MTGRewardVideoHandler mMBRewardVideoHandler = new MTGRewardVideoHandler(ac, appId, unitId);
        mMBRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            //视频加载成功回调
            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onLoadSuccess.");
            }

            //视频素材加载完成回调，就绪后立即播放
            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onVideoLoadSuccess.");
                if (mMBRewardVideoHandler.isReady()) {//打开播放页面前可以检测是否加载完成
                    // Playback is started from the video-ready event rather than straight after
                    // load(). If isReady() returns false, nothing plays and this method fires no
                    // callback.
                    mMBRewardVideoHandler.show("");
                }
            }

            //视频加载失败回调
            @Override
            public void onVideoLoadFail(String errorMsg) {
                LogUtil.log("MTGRewardVideoHandler onVideoLoadFail: " + errorMsg);
                // The SDK message gets a prefix before it reaches the shared callback, and then ac
                // is finished.
                DdSdkRewardAd.callback.error("视频播放失败: " + errorMsg);
                ac.finish();
            }

            //视频播放结束回调
            @Override
            public void onVideoComplete(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onVideoComplete.");
            }


            //广告被关闭回调
            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                LogUtil.log("MTGRewardVideoHandler onAdClose.");
                // Only a complete view is the reward; an earlier close reaches the shared callback as close().
                if (isCompleteView) {
                    DdSdkRewardAd.callback.finishCountdown();
                } else {
                    DdSdkRewardAd.callback.close();
                }
                // Both branches end here, so ac is finished whether the view was complete or not.
                ac.finish();
            }

            //endcard显示回调
            @Override
            public void onEndcardShow(String zoneid, String unitid) {
                LogUtil.log("MTGRewardVideoHandler onEndcardShow.");
            }

            //广告展示失败
            @Override
            public void onShowFail(String errorMsg) {
                LogUtil.log("MTGRewardVideoHandler onShowFail: " + errorMsg);
                DdSdkRewardAd.callback.error("视频播放失败: " +errorMsg);
                ac.finish();
            }

            //广告展示
            @Override
            public void onAdShow() {
                LogUtil.log("MTGRewardVideoHandler onAdShow.");
                // The show callback, the show report and the quality report fire on the SDK's show
                // event rather than on load success. A video that loads but never plays therefore
                // counts as no impression.
                DdSdkRewardAd.callback.show();
                DdSdkReportModel.reportShow(countingStr, posIdStr);
                DdSdkReportModel.reportQuality(clickReportStr, "24", priceStr, ac);
            }

            //广告点击
            @Override
            public void onVideoAdClicked(String zoneid, String unitid) {
                LogUtil.log("MTGRewardVideoHandler onVideoAdClicked.");
                DdSdkRewardAd.callback.click();
                // The click report passes zeros for its six trailing numeric arguments. No clicked
                // flag guards this call, so each click event sends its own report.
                DdSdkReportModel.reportClick(countingStr, posIdStr, clickReportStr, "24", adIdStr, 0, 0, 0, 0, 0, 0);
            }
        });
        // load() only starts the chain. Nothing is shown until onVideoLoadSuccess calls show.
        mMBRewardVideoHandler.load();
    }
}
