package com.lemon.mediation.core.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印每个请求的地址、结果码和耗时
 */
public class LoggerIntercepter implements Interceptor {

    public String mTag;

    public LoggerIntercepter(String tag) {
        super();
        mTag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(mTag, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(mTag, "<-- " + request.url() + " failed: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        Log.d(mTag, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }
}
