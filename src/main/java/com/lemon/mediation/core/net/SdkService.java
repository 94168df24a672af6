package com.lemon.mediation.core.net;

import com.lemon.mediation.core.entity.ResponseBean;

import i0.z.a;
import i0.z.l;
import i0.z.u_2;

import okhttp3.RequestBody;

import u.a.g;

public interface SdkService {

    // Full report URL is passed in per call
    @l
    g<ResponseBean<String>> adSDKReport(@u_2 String url,
                                             @a RequestBody body);


}
