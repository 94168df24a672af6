/*
 * Sends SDK event reports. sdkReport fills a device-info request body, signs the call with an MD5
 * token over the stored app id, app key and a millisecond timestamp, and posts it through
 * SdkService on an IO thread. Results come back on the main thread through CommonCallback, where
 * handleError turns exceptions into short messages.
 */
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

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.JsonSyntaxException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 模块接口
 */
public class SdkApi {


    @SuppressLint("MissingPermission")
    public static void sdkReport(int type,int sdkId,final CommonCallback<String> callback){

        ReportSdkRequestBean sdkBean = new ReportSdkRequestBean();
        sdkBean.setAppId(SpKit.getmAppId());
        sdkBean.setSdkId(sdkId);
        sdkBean.setAndroidId(DeviceUtils.getAndroidID());
        sdkBean.setConnectionType(MangoUtils.getConnectionType());
        sdkBean.setDeviceType(1);
        // The device id falls back in order: IMEI when READ_PHONE_STATE is granted and the IMEI is
        // non-empty, else the saved OAID, else the Android ID. RetrofitUtil.mContext must already
        // be set for the permission check.
        if (ContextCompat.checkSelfPermission(RetrofitUtil.mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(PhoneUtils.getIMEI())) {
            sdkBean.setImei(PhoneUtils.getIMEI());
        } else {
            String oaId = SpKit.getOaid();
            if(!TextUtils.isEmpty(oaId)){
                sdkBean.setImei(oaId);
            }else {
                sdkBean.setImei(DeviceUtils.getAndroidID());
            }
        }
        sdkBean.setImsi(DeviceUtils.getAndroidID());
        sdkBean.setMac(DeviceUtils.getMacAddress());
        sdkBean.setModel(DeviceUtils.getModel());
        sdkBean.setOperatorType(MangoUtils.getOperator());
        sdkBean.setOsType(1);
        sdkBean.setOsv(DeviceUtils.getSDKVersionName());
        sdkBean.setIp("0");

        String timestamp = String.valueOf(System.currentTimeMillis());

        // Token input is plain concatenation: appId "a", appKey "k" and timestamp "123" hash
        // "ak123". The hex digest is lowercased, and the same timestamp is sent in the URL.
        String ap = SpKit.getmAppId() + SpKit.getmAppKey() + timestamp;
        String apiToken = EncryptUtils.encryptMD5ToString(ap);

        apiToken = apiToken.toLowerCase();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(sdkBean));

        // The type argument travels only as the t query parameter; it is not part of the JSON
        // body.
        String url = MangoUtils.getBaseUrl() + "/ad/sdkreport?appId=" + SpKit.getmAppId() + "&apiToken=" + apiToken + "&timestamp=" + timestamp + "&t="+type;

        SdkService service = RetrofitUtil.getInstance().getApiService(SdkService.class);
        // Network work runs on the IO scheduler and callbacks run on the Android main thread, so
        // callback code may touch views.
        service.adSDKReport(url, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserveListener<ResponseBean<String>>() {

                    @Override
                    public void onError(Throwable e) {
                        handleError(callback, e);
                    }

                    @Override
                    public void onNext(ResponseBean<String> result) {
                        // A response that reaches onNext but is not successful is reported through
                        // onError with the server message.
                        if (result.isSuccess()) {
                            callback.onSuccess(result.getData());
                        } else {
                            handleError(callback, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Order matters: UnknownHostException and SocketTimeoutException are IOException subclasses,
     * so they must be tested before the general IOException branch. Anything else passes its
     * getMessage text, which may be null.
     */
    public static void handleError(CommonCallback callback, Throwable e) {
        if (e instanceof UnknownHostException) {
            handleError(callback, "网络异常");
        } else if (e instanceof SocketTimeoutException) {
            handleError(callback, "网络连接超时");
        } else if (e instanceof IOException) {
            handleError(callback, "服务器连接异常");
        } else if (e instanceof JsonSyntaxException) {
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
