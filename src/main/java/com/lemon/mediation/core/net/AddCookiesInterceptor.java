package com.lemon.mediation.core.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把 ReceivedCookiesInterceptor 存下的 cookie 带回服务器
 */
public class AddCookiesInterceptor implements Interceptor {

    public Context mContext;

    public AddCookiesInterceptor(Context context) {
        super();
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("cookieData", Context.MODE_PRIVATE);
        Set<String> cookies = sharedPreferences.getStringSet("cookie", null);
        if (cookies == null || cookies.isEmpty()) {
            return chain.proceed(chain.request());
        }
        StringBuilder header = new StringBuilder();
        for (String cookie : cookies) {
            // Set-Cookie 的 name=value 部分, 不带 Path 等属性
            int end = cookie.indexOf(';');
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append((end < 0 ? cookie : cookie.substring(0, end)).trim());
        }
        Request request = chain.request().newBuilder().header("Cookie", header.toString()).build();
        return chain.proceed(request);
    }
}
