/*
 * Stand-in for Glide (com.bumptech.glide, not served here): the entry the SDK calls, Glide.with(context).
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    /**
     * Gives a new RequestManager on every call, unlike Glide, which keeps one per lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
