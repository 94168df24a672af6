/*
 * Stand-in for the Mintegral ad SDK (not served here): a native (feed) ad of the set size. load() reports load success (its view is then
 * getAdViewGroup()), the impression and a click, or failure with MIntegralSDK.failWith.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mintegral.msdk.MIntegralSDK;

public class MTGNativeAdvancedHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout adView;
    private NativeAdvancedAdListener listener;

    public MTGNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setContentDescription("Mintegral " + placementId + "/" + unitId);
    }

    public void setNativeViewSize(int width, int height) {
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * These three settings do nothing in this stub, unlike the SDK, which applies the close
     * button, mute and autoplay choices to the ad it shows.
     */
    public void setCloseButtonState(MTGMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int seconds) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void load() {
        String error = MIntegralSDK.failWith;
        if (error != null) {
            main.post(() -> listener.onLoadFailed(error));
            return;
        }
        main.post(listener::onLoadSuccessed);
        main.post(listener::onLogImpression);
        main.post(listener::onClick);
        main.post(listener::onLeaveApp);
    }
}
