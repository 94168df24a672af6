/*
 * Stand-in for the Mintegral ad SDK (not served here): how the splash load went.
 */
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadSuccessed(int reqType);

    void onLoadFailed(String errorMsg, int reqType);
}
