/*
 * Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request, not served here): collects the params and
 * runs the call over OkHttp; the callback hears the outcome on the main thread (a non-2xx answer is an error).
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    /** A null value is left out: a form field can't hold one. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request build();

    public void execute(StringCallback callback) {
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(build());
        } catch (IllegalArgumentException | NullPointerException e) { // not a URL
            MAIN.post(() -> callback.onError(new Response<>(null, e)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> callback.onSuccess(new Response<>(body, null)));
                } else {
                    IOException e = new IOException("HTTP " + response.code());
                    MAIN.post(() -> callback.onError(new Response<>(body, e)));
                }
            }
        });
    }
}
