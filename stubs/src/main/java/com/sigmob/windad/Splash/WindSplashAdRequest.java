/*
 * Stand-in for the Sigmob ad SDK (not served here): which splash placement to load, and how.
 */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;
    private boolean disableAutoHideAd;
    private int fetchDelay;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public void setFetchDelay(int seconds) {
        fetchDelay = seconds;
    }

    public String getPlacementId() {
        return placementId;
    }
}
