/*
 * Stand-in for the Mintegral ad SDK (not served here): the interstitial video's events.
 */
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onVideoComplete(String placementId, String unitId);

    void onAdClose(boolean isCompleteView);

    void onEndcardShow(String placementId, String unitId);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onVideoAdClicked(String placementId, String unitId);

    void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus);
}
