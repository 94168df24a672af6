/*
 * Stand-in for the Mintegral ad SDK (not served here): the reward video's events.
 */
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onVideoComplete(String placementId, String unitId);

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onEndcardShow(String placementId, String unitId);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onVideoAdClicked(String placementId, String unitId);
}
