/*
 * Stand-in for the Sigmob ad SDK (not served here): a splash. loadAdAndShow(container) reports load success, puts its view in the
 * container and reports it presented, then a click and the close; or a load failure with WindAds.failWith.
 */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        String error = WindAds.failWith;
        if (error != null) {
            main.post(() -> listener.onSplashAdFailToLoad(new WindAdError(error), request.getPlacementId()));
            return;
        }
        main.post(listener::onSplashAdSuccessLoad);
        main.post(() -> {
            View ad = new View(container.getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setContentDescription("Sigmob " + request.getPlacementId());
            container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
            listener.onSplashAdSuccessPresent();
        });
        main.post(listener::onSplashAdClicked);
        main.post(listener::onSplashClosed);
    }
}
