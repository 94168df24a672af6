/*
 * Stand-in for the Sigmob ad SDK (not served here): the app's id and key for start.
 */
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private final boolean usedMediation;

    public WindAdOptions(String appId, String appKey, boolean usedMediation) {
        this.appId = appId;
        this.appKey = appKey;
        this.usedMediation = usedMediation;
    }
}
