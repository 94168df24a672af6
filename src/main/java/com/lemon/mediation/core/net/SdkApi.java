package com.lemon.mediation.core.net;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lemon.mediation.core.SpKit;
import com.lemon.mediation.core.entity.ReportSdkRequestBean;
import com.lemon.mediation.core.entity.ResponseBean;
import com.lemon.mediation.core.utils.MangoUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import m.b.a.a.g;
import m.b.a.a.i_2;
import m.b.a.a.l;
import m.b.a.a.u_2;
import m.g.c.t;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import u.a.m.b.a;

/**
 * 模块接口
 */
public class SdkApi {


    @SuppressLint("MissingPermission")
    public static void sdkReport(int type,int sdkId,final CommonCallback<String> callback){

        ReportSdkRequestBean sdkBean = new ReportSdkRequestBean();
        sdkBean.setAppId(SpKit.getmAppId());
        sdkBean.setSdkId(sdkId);
        sdkBean.setAndroidId(g.a());
        sdkBean.setConnectionType(MangoUtils.getConnectionType());
        sdkBean.setDeviceType(1);
        if (ContextCompat.checkSelfPermission(RetrofitUtil.mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(u_2.a())) {
            sdkBean.setImei(u_2.a());
        } else {
            String oaId = SpKit.getOaid();
            if(!TextUtils.isEmpty(oaId)){
                sdkBean.setImei(oaId);
            }else {
                sdkBean.setImei(g.a());
            }
        }
        sdkBean.setImsi(g.a());
        sdkBean.setMac(g.c());
        sdkBean.setModel(g.h());
        sdkBean.setOperatorType(MangoUtils.getOperator());
        sdkBean.setOsType(1);
        sdkBean.setOsv(g.i());
        sdkBean.setIp("0");

        String timestamp = String.valueOf(System.currentTimeMillis());

        String ap = SpKit.getmAppId() + SpKit.getmAppKey() + timestamp;
        String apiToken = i_2.a(ap);

        apiToken = apiToken.toLowerCase();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), l.a(sdkBean));

        String url = MangoUtils.getBaseUrl() + "/ad/sdkreport?appId=" + SpKit.getmAppId() + "&apiToken=" + apiToken + "&timestamp=" + timestamp + "&t="+type;

        SdkService service = RetrofitUtil.getInstance().getApiService(SdkService.class);
        service.adSDKReport(url, body)
                .b(u.a.s.a.a())
                .a(a.a())
                .a(new BaseObserveListener<ResponseBean<String>>() {

                    @Override
                    public void onError(Throwable e) {
                        handleError(callback, e);
                    }

                    @Override
                    public void onNext(ResponseBean<String> result) {
                        if (result.isSuccess()) {
                            callback.onSuccess(result.getData());
                        } else {
                            handleError(callback, result.getMsg());
                        }
                    }
                });
    }

    public static void handleError(CommonCallback callback, Throwable e) {
        if (e instanceof UnknownHostException) {
            handleError(callback, "网络异常");
        } else if (e instanceof SocketTimeoutException) {
            handleError(callback, "网络连接超时");
        } else if (e instanceof IOException) {
            handleError(callback, "服务器连接异常");
        } else if (e instanceof t) {
            handleError(callback, "json 结构错误");
        }

        else {
            handleError(callback, e.getMessage());
        }
    }

    public static void handleError(CommonCallback callback, String msg) {
        callback.onError(msg);
    }

    public interface CommonCallback<T> {

        void onSuccess(T data);

        void onError(String msg);
    }
}
