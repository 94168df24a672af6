/*
 * Stand-in for Glide's RequestOptions (not served here): the placeholder, the error image and centre cropping.
 */
package com.bumptech.glide.request;

public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }
}
