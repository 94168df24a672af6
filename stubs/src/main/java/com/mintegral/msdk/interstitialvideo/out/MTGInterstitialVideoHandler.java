/*
 * Stand-in for the Mintegral ad SDK (not served here): an interstitial video. load() reports load and video load success (or failure with
 * MIntegralSDK.failWith); show() plays it through: show, click, complete, end card, close.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;

    public MTGInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        String error = MIntegralSDK.failWith;
        if (error != null) {
            main.post(() -> listener.onVideoLoadFail(error));
            return;
        }
        main.post(() -> listener.onLoadSuccess(placementId, unitId));
        main.post(() -> listener.onVideoLoadSuccess(placementId, unitId));
    }

    public void show() {
        main.post(listener::onAdShow);
        main.post(() -> listener.onVideoAdClicked(placementId, unitId));
        main.post(() -> listener.onVideoComplete(placementId, unitId));
        main.post(() -> listener.onEndcardShow(placementId, unitId));
        main.post(() -> listener.onAdClose(true));
    }
}
