/*
 * Stand-in for the Mintegral ad SDK (not served here): the key of the placement id in a handler's property map.
 */
package com.mintegral.msdk;

public final class MIntegralConstans {
    public static final String PLACEMENT_ID = "placement_id";

    private MIntegralConstans() {
    }
}
