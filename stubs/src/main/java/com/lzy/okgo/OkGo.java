/*
 * Stand-in for OkGo (com.lzy.okgo, not served here): the HTTP manager the SDK calls. It keeps the application and
 * the OkHttpClient, and starts form POST and GET requests that run over OkHttp.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Keeps OkHttp's default timeouts, unlike OkGo's own client, which waits 60 seconds.
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
