/*
 * Builds one process-wide Retrofit instance over an OkHttp client with 5-second connect and read
 * timeouts, logging, header and cookie interceptors, a lenient Gson converter and an RxJava2 call
 * adapter. getApiService turns a service interface into a working client from it.
 */
package com.lemon.mediation.core.net;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

public class RetrofitUtil {

    public static volatile RetrofitUtil mHttpMethods;
    public Retrofit mRetrofit;
    /**
     * Must be set before the first getInstance call, because the constructor hands this context to
     * the header and cookie interceptors.
     */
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
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
        gsonBuilder.setLenient();
        final Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.baseUrl(ApiConstant.baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        mRetrofit = retrofitBuilder.build();

    }

    /**
     * Double-checked locking on the volatile field builds the instance at most once, even when
     * threads race.
     */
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
        return mRetrofit.create(service);
    }

}
