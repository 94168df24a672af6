/*
 * Stand-in for Glide's RequestManager (not served here): starts a load of an image URL or of a resource id.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Has no lifecycle, unlike Glide's, so loads never pause or stop with the screen.
 */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, resourceId);
    }
}
