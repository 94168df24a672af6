/*
 * Stand-in for the Mintegral ad SDK (not served here): the shown splash's events.
 */
package com.mintegral.msdk.out;

public interface MTGSplashShowListener {
    void onShowSuccessed();

    void onShowFailed(String errorMsg);

    void onDismiss(int type);

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
