/*
 * Stand-in for the Mintegral ad SDK (not served here): a splash. loadAndShow(container) reports load success, puts its view in the
 * container, then show success, a click and the dismissal; or load failure with MIntegralSDK.failWith.
 */
package com.mintegral.msdk.out;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mintegral.msdk.MIntegralSDK;

public class MTGSplashHandler {
    private static final int REQUEST_TYPE = 1;
    private static final int DISMISS_CLICK = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private MTGSplashLoadListener loadListener;
    private MTGSplashShowListener showListener;

    public MTGSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * The timeout is ignored in this stub, unlike the SDK, which gives up a splash load that runs
     * past it.
     */
    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        showListener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        String error = MIntegralSDK.failWith;
        if (error != null) {
            main.post(() -> loadListener.onLoadFailed(error, REQUEST_TYPE));
            return;
        }
        main.post(() -> loadListener.onLoadSuccessed(REQUEST_TYPE));
        main.post(() -> {
            View ad = new View(container.getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setContentDescription("Mintegral " + placementId + "/" + unitId);
            container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
            showListener.onShowSuccessed();
        });
        main.post(showListener::onAdClicked);
        main.post(() -> showListener.onDismiss(DISMISS_CLICK));
    }
}
