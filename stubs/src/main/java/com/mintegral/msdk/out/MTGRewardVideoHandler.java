/*
 * Stand-in for the Mintegral ad SDK (not served here): a reward video. load() reports load and video load success (or failure with
 * MIntegralSDK.failWith); show() plays it through: show, click, complete, end card, close with the reward (or, with
 * closeEarly, show, click and a close without it, as when the user closes the video before its end).
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        String error = MIntegralSDK.failWith;
        if (error != null) {
            main.post(() -> listener.onVideoLoadFail(error));
            return;
        }
        main.post(() -> listener.onLoadSuccess(placementId, unitId));
        main.post(() -> {
            ready = true;
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public void show(String rewardId) {
        if (!ready) {
            main.post(() -> listener.onShowFail("not ready"));
            return;
        }
        ready = false;
        main.post(listener::onAdShow);
        main.post(() -> listener.onVideoAdClicked(placementId, unitId));
        boolean complete = !closeEarly;
        if (complete) {
            main.post(() -> listener.onVideoComplete(placementId, unitId));
            main.post(() -> listener.onEndcardShow(placementId, unitId));
        }
        main.post(() -> listener.onAdClose(complete, "reward", 1f));
    }

    /** The user closes the next videos shown before their end (a test sets it). */
    public static boolean closeEarly;
}
