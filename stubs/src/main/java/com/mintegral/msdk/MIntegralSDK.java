/*
 * Stand-in for the Mintegral ad SDK (com.mintegral.msdk, not served here): its init. It shows no real ads; every stand-in handler calls its
 * listener on the main thread in the normal order (load success, then show, click, close). A test may set
 * failWith to a message: init and every load then fail with it.
 */
package com.mintegral.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public static volatile String failWith;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failWith == null) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail();
            }
        });
    }
}
