/*
 * Stand-in for the Mintegral ad SDK (not served here): the native (feed) ad's events.
 */
package com.mintegral.msdk.out;

public interface NativeAdvancedAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String errorMsg);

    void onLogImpression();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onClose();
}
