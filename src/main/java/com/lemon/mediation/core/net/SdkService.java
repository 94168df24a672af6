/*
 * Retrofit interface whose single POST takes the full URL per call and a ready-made body; an
 * absolute @Url overrides the base URL.
 */
package com.lemon.mediation.core.net;

import com.lemon.mediation.core.entity.ResponseBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface SdkService {

    // Full report URL is passed in per call
    @POST
    Observable<ResponseBean<String>> adSDKReport(@Url String url,
                                             @Body RequestBody body);


}
