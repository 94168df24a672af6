/*
 * Stand-in for the APK download library's listener, kept under the name the SDK uses (m.i.a.a.b.a: the library's
 * real name is unknown). The download task m.i.a.a.a calls it on the main thread.
 */
package m.i.a.a.b;

import java.io.File;

public interface a {
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    void onProgress(long currentLength, long totalLength, boolean done);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
