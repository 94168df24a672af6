/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served here): its start. It shows no real ads; every stand-in ad calls its
 * listener on the main thread in the normal order (load success, then show, click, close). A test may set
 * failWith to a message: every load then fails with it.
 */
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds ADS = new WindAds();
    public static volatile String failWith;

    private WindAdOptions options;

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
