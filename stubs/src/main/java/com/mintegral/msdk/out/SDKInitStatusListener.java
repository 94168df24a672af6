/*
 * Stand-in for the Mintegral ad SDK (not served here): hears how init went.
 */
package com.mintegral.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail();

    void onInitSuccess();
}
