package com.lemon.mediation.core.net;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头: 接受 json, 以及应用包名和系统版本
 */
public class HeaderInterceptor implements Interceptor {

    public Context mContext;

    public HeaderInterceptor(Context context) {
        super();
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", mContext.getPackageName() + " (Android " + Build.VERSION.RELEASE + ")")
                .build();
        return chain.proceed(request);
    }
}
