package com.lemon.mediation.core.net;

import android.content.Context;

import i0.s;
import i0.x.a.h;
import i0.y.a.a;

import java.util.concurrent.TimeUnit;

import m.g.c.f;
import m.g.c.g;

import okhttp3.OkHttpClient;

public class RetrofitUtil {

    public static RetrofitUtil mHttpMethods;
    public s mRetrofit;
    public static Context mContext;


    public RetrofitUtil() {


        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new LoggerIntercepter("RetrofitUtil"))
                .addInterceptor(new HeaderInterceptor(mContext))
                .addInterceptor(new ReceivedCookiesInterceptor(mContext))
                .addInterceptor(new AddCookiesInterceptor(mContext))
                .build();

        //GsonConverterFactory
        final g gsonBuilder = new g();
        gsonBuilder.d();
        final f gson = gsonBuilder.a();
        s.b retrofitBuilder = new s.b();
        retrofitBuilder.a(client);
        retrofitBuilder.a(ApiConstant.baseUrl);
        retrofitBuilder.a(a.a(gson));
        retrofitBuilder.a(h.a());
        mRetrofit = retrofitBuilder.a();

    }

    public static RetrofitUtil getInstance() {
        if (mHttpMethods == null) {
            synchronized (RetrofitUtil.class) {
                if (mHttpMethods == null) {

                    mHttpMethods = new RetrofitUtil();

                }
            }
        }
        return mHttpMethods;
    }

    public <T> T getApiService(Class<T> service) {
        return mRetrofit.a(service);
    }

}
