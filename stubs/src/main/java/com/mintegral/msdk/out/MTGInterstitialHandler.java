/*
 * Stand-in for the Mintegral ad SDK (not served here): an interstitial set up by a property map. show() loads and shows it: load success,
 * show success, click, close; or load failure with MIntegralSDK.failWith.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

import java.util.Map;

public class MTGInterstitialHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;

    /**
     * The property map is ignored in this stub, unlike the SDK, which reads from it the ids of the
     * ad to load.
     */
    public MTGInterstitialHandler(Activity activity, Map<String, Object> properties) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        String error = MIntegralSDK.failWith;
        if (error != null) {
            main.post(() -> listener.onInterstitialLoadFail(error));
            return;
        }
        main.post(listener::onInterstitialLoadSuccess);
        main.post(listener::onInterstitialShowSuccess);
        main.post(listener::onInterstitialAdClick);
        main.post(listener::onInterstitialClosed);
    }
}
