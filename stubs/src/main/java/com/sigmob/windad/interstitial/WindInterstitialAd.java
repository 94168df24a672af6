/*
 * Stand-in for the Sigmob ad SDK (not served here): the interstitial (video) ad. loadAd reports preload and load success (or a load
 * error with WindAds.failWith); show plays it through: play start, click, play end, close.
 */
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindInterstitialAd {
    private static final WindInterstitialAd AD = new WindInterstitialAd();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> ready = new HashSet<>();
    private WindInterstitialAdListener listener;

    public static WindInterstitialAd sharedInstance() {
        return AD;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void loadAd(Activity activity, WindInterstitialAdRequest request) {
        String id = request.getPlacementId();
        String error = WindAds.failWith;
        if (error != null) {
            main.post(() -> listener.onInterstitialAdLoadError(new WindAdError(error), id));
            return;
        }
        main.post(() -> listener.onInterstitialAdPreLoadSuccess(id));
        main.post(() -> {
            ready.add(id);
            listener.onInterstitialAdLoadSuccess(id);
        });
    }

    public boolean show(Activity activity, WindInterstitialAdRequest request) {
        String id = request.getPlacementId();
        if (!ready.remove(id)) {
            throw new IllegalArgumentException("placement " + id + " is not ready");
        }
        main.post(() -> listener.onInterstitialAdPlayStart(id));
        main.post(() -> listener.onInterstitialAdClicked(id));
        main.post(() -> listener.onInterstitialAdPlayEnd(id));
        main.post(() -> listener.onInterstitialAdClosed(id));
        return true;
    }
}
