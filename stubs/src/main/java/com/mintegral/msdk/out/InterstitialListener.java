/*
 * Stand-in for the Mintegral ad SDK (not served here): the interstitial's events.
 */
package com.mintegral.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String errorMsg);

    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String errorMsg);

    void onInterstitialAdClick();

    void onInterstitialClosed();
}
