/*
 * Interceptor that copies every Set-Cookie header value of a response into the private cookieData
 * preferences under the key cookie, then returns the response unchanged.
 */
package com.lemon.mediation.core.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    public Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        super();
        mContext=context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // Responses without Set-Cookie leave the stored set alone; otherwise the whole set is
        // replaced, and repeated values collapse into one.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(originalResponse.headers("Set-Cookie"));

            SharedPreferences sharedPreferences = mContext.getSharedPreferences("cookieData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putStringSet("cookie", cookies);
            editor.apply();

        }
        return originalResponse;
    }

}
