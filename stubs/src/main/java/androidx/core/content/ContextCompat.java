/*
 * Stand-in for androidx.core's ContextCompat (not served here): the calls the project makes, handed to the platform.
 */
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
