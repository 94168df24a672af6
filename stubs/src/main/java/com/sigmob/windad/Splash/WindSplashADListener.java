/*
 * Stand-in for the Sigmob ad SDK (not served here): the splash's events.
 */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresent();

    void onSplashAdSuccessLoad();

    void onSplashAdFailToLoad(WindAdError error, String placementId);

    void onSplashAdClicked();

    void onSplashClosed();
}
