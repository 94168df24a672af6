/*
 * Stand-in for the APK download library's task, kept under the name the SDK uses (m.i.a.a.a: the library's real
 * name is unknown). a() downloads the URL over OkHttp into the app's files dir, named by the URL's last path
 * segment; the listener set with a(listener) hears start, progress, finish or error on the main thread.
 */
package m.i.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String url;
    private m.i.a.a.b.a listener;

    public a(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public void a(m.i.a.a.b.a listener) {
        this.listener = listener;
    }

    public void a() {
        notify(l -> l.onStart(url));
        notify(l -> l.onDownloading(true));
        new Thread(() -> {
            try {
                File file = download();
                notify(l -> l.onDownloading(false));
                notify(l -> l.onFinish(file));
            } catch (IOException | IllegalArgumentException e) {
                notify(l -> l.onDownloading(false));
                notify(l -> l.onError(e));
            }
        }, "apk-download").start();
    }

    private File download() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        File file = new File(context.getFilesDir(), name.isEmpty() ? "download.apk" : name);
        try (Response response = CLIENT.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            long total = response.body().contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = current;
                    notify(l -> l.onProgress(now, total, false));
                }
            }
            long size = current;
            notify(l -> l.onProgress(size, size, true));
        }
        return file;
    }

    private void notify(Step step) {
        main.post(() -> {
            if (listener != null) {
                step.run(listener);
            }
        });
    }

    private interface Step {
        void run(m.i.a.a.b.a listener);
    }
}
