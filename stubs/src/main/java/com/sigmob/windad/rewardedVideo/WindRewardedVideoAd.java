/*
 * Stand-in for the Sigmob ad SDK (not served here): the reward video. loadAd reports preload and load success (or a load error with
 * WindAds.failWith); show plays it through: play start, click, play end, close with the reward (or, with closeEarly,
 * play start, click and a close without it, as when the user closes the video before its end).
 */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd AD = new WindRewardedVideoAd();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return AD;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void loadAd(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        String error = WindAds.failWith;
        if (error != null) {
            main.post(() -> listener.onVideoAdLoadError(new WindAdError(error), id));
            return;
        }
        main.post(() -> listener.onVideoAdPreLoadSuccess(id));
        main.post(() -> {
            ready.add(id);
            listener.onVideoAdLoadSuccess(id);
        });
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        if (!ready.remove(id)) {
            throw new IllegalArgumentException("placement " + id + " is not ready");
        }
        main.post(() -> listener.onVideoAdPlayStart(id));
        main.post(() -> listener.onVideoAdClicked(id));
        boolean complete = !closeEarly;
        if (complete) {
            main.post(() -> listener.onVideoAdPlayEnd(id));
        }
        main.post(() -> listener.onVideoAdClosed(new WindRewardInfo(complete), id));
        return true;
    }

    /** The user closes the next videos shown before their end (a test sets it). */
    public static boolean closeEarly;
}
