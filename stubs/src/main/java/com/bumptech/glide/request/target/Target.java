/*
 * Stand-in for Glide's Target (not served here): where a loaded image (or the error image) goes.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    /**
     * Gets no Transition, unlike Glide's onResourceReady, which takes one as well.
     */
    void onResourceReady(R resource);

    void onLoadFailed(Drawable errorDrawable);
}
