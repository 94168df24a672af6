/*
 * Keeps SDK settings for the mediation layer. The app id and key live only in static fields for
 * the current process. The fetched SDK config, per-network app ids, slot entries and OAID are
 * written as strings to the shared preferences file named by spName. Objects are stored as Gson
 * JSON and parsed back on read, so each getter returns null or an empty string until its matching
 * save call has run.
 */
package com.lemon.mediation.core;

import android.text.TextUtils;

import com.lemon.mediation.core.entity.SdkConfigBean;

import java.util.ArrayList;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class SpKit {
    public static final String spName = "Lemon_SP";

    /**
     * Held in memory only; SdkApi reads both values to sign report requests, so they must be set
     * before any report is sent.
     */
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
        String json = GsonUtils.toJson(config);
        SPUtils.getInstance(spName).put("SDKConfig", json);
    }

    public static void saveGdtAppId(String appId){
        SPUtils.getInstance(spName).put("gdt_appid", appId);
    }

    public static void saveCsjAppId(String appid){
        SPUtils.getInstance(spName).put("csj_appid", appid);
    }

    /**
     * A null or empty list returns before touching storage; each slot is stored under its own
     * slotid as the key, so a repeated slotid keeps only the last entry.
     */
    public static void saveSlotData(ArrayList<SdkConfigBean.SlotBean> array){
        if(array ==null||array.size()==0){
            return;
        }
        for(int i=0;i<array.size();i++){
            SdkConfigBean.SlotBean slotData = array.get(i);
            String json = GsonUtils.toJson(slotData);
            SPUtils.getInstance(spName).put(slotData.slotid, json);
        }

    }

    public static String getCsjAppid(){
        String id = SPUtils.getInstance(spName).getString("csj_appid");
        return id;
    }

    public static SdkConfigBean getSDKConfig(){
        String config = SPUtils.getInstance(spName).getString("SDKConfig");
        if(TextUtils.isEmpty(config)){
            return  null;
        }
        SdkConfigBean bean = GsonUtils.fromJson(config, SdkConfigBean.class);
        return bean;
    }

    public static String getGdtAppid(){
        String id = SPUtils.getInstance(spName).getString("gdt_appid");
        return id;
    }

    public static SdkConfigBean.SlotBean getSlotDataById(String slotId){
        String json = SPUtils.getInstance(spName).getString(slotId);
        if(TextUtils.isEmpty(json)){
            return null;
        }

        return GsonUtils.fromJson(json, SdkConfigBean.SlotBean.class);
    }

    public static void saveOaid(String oaid){
        SPUtils.getInstance(spName).put("oaid", oaid);
    }

    public static String getOaid(){
        String oaid = SPUtils.getInstance(spName).getString("oaid");
        return oaid;
    }
}
