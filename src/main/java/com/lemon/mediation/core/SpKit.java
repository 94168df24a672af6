package com.lemon.mediation.core;

import android.text.TextUtils;

import com.lemon.mediation.core.entity.SdkConfigBean;

import java.util.ArrayList;

import m.b.a.a.l;
import m.b.a.a.z_2;

public class SpKit {
    public static final String spName = "Lemon_SP";

    public static String mAppId = "";
    public static String mAppKey = "";

    public static void setmAppId(String appId){
        mAppId = appId;
    }

    public static String getmAppId() {
        return mAppId;
    }

    public static void setmAppKey(String appKey){
        mAppKey = appKey;
    }

    public static String getmAppKey() {
        return mAppKey;
    }

    public static void saveSDKConfig(SdkConfigBean config){
        String json = l.a(config);
        z_2.f(spName).b("SDKConfig", json);
    }

    public static void saveGdtAppId(String appId){
        z_2.f(spName).b("gdt_appid", appId);
    }

    public static void saveCsjAppId(String appid){
        z_2.f(spName).b("csj_appid", appid);
    }

    public static void saveSlotData(ArrayList<SdkConfigBean.SlotBean> array){
        if(array ==null||array.size()==0){
            return;
        }
        for(int i=0;i<array.size();i++){
            SdkConfigBean.SlotBean slotData = array.get(i);
            String json = l.a(slotData);
            z_2.f(spName).b(slotData.slotid, json);
        }

    }

    public static String getCsjAppid(){
        String id = z_2.f(spName).d("csj_appid");
        return id;
    }

    public static SdkConfigBean getSDKConfig(){
        String config = z_2.f(spName).d("SDKConfig");
        if(TextUtils.isEmpty(config)){
            return  null;
        }
        SdkConfigBean bean = l.a(config, SdkConfigBean.class);
        return bean;
    }

    public static String getGdtAppid(){
        String id = z_2.f(spName).d("gdt_appid");
        return id;
    }

    public static SdkConfigBean.SlotBean getSlotDataById(String slotId){
        String json = z_2.f(spName).d(slotId);
        if(TextUtils.isEmpty(json)){
            return null;
        }

        return l.a(json, SdkConfigBean.SlotBean.class);
    }

    public static void saveOaid(String oaid){
        z_2.f(spName).b("oaid", oaid);
    }

    public static String getOaid(){
        String oaid = z_2.f(spName).d("oaid");
        return oaid;
    }
}
