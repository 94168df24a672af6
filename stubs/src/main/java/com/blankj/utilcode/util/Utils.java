/*
 * Stand-in for blankj UtilCode's Utils (not served here): the application the other util stand-ins work with,
 * taken from the running process as the library does when nobody called init.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application in this process", e);
        }
    }
}
