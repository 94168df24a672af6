/*
 * Fetches one in-feed video ad and either hands it to DdSdkMtgFlowVideoAd or asks the
 * DdSdkFlowVideoAd to build its own view. post() always requests ShowType 1 and AdsNumber 1, and
 * its success callback passes the body to handle(). handle() checks and parses the body into the
 * public bean field and picks the path by IsMTG. deepLink() reads that same bean, so it relies on
 * a parse having succeeded first.
 */
package com.bridelix.ddsdk.model;

import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.mtg.DdSdkMtgFlowVideoAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class DdSdkFlowVideoModel {

    /* 日志标签 */
    public final static String TAG = "DdSdkLog";

    /**
     * Assigned only by a successful parse in handle(); a failed parse leaves the earlier value, or
     * null, in place.
     */
    public FlowVideoBean bean;
    public float touchX = 0, touchY = 0;
    public boolean isGoToWebViewForVideoFailed = false;
    public boolean isReport = false;

    public final DdSdkFlowVideoAd ad;

    public DdSdkFlowVideoModel(DdSdkFlowVideoAd adDelegate) {
        ad = adDelegate;
    }

    private void handle(String json) {
        if (!CheckBeanUtil.check(json)) {
            ad.callback.error("解析信息流视频数据失败");
            return;
        }

        try {
            bean = new Gson().fromJson(json, FlowVideoBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("信息数据解析失败");
            ad.callback.error("解析信息流视频数据失败");
            return;
        }

        // An IsMTG of 1 hands every field to the MTG ad, and the return keeps setView from
        // building the SDK's own view.
        if (1 == bean.getData().getIsMTG()) {
            DdSdkMtgFlowVideoAd mtg = new DdSdkMtgFlowVideoAd();
            String adsTypeId = bean.getData().getMTGAdsTypeID();
            String unitId = bean.getData().getMTGUnitID();
            String reportUrl = bean.getData().getStatisticsUrl();
            String parameter = bean.getData().getParameter();
            String iosUrl = bean.getData().getIsoUrl();
            String adsId = bean.getData().getAdsId();
            String iosPercent = bean.getData().getIsoPercent();
            mtg.show(adsTypeId, unitId, reportUrl, parameter, iosUrl, adsId, iosPercent, ad.ac, ad.callback, bean);
            return;
        }

        ad.setView();
    }

    public void deepLink() {
        // Same rules as the image ad's deep link, applied to the stored bean: a kouling URL is
        // trimmed, copied and followed by an app launch, while any other URL is opened untrimmed
        // as a scheme, and a blank URL does nothing.
        if (1 == bean.getData().getIsKouLing()) {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(), ad.ac);
                ToolsUtil.startAppWithKouLingType(ad.ac, bean.getData().getKouLingType());
            }
        } else {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(ad.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }
        }
    }

    public void post() {
        // As in the image ad request, this one timestamp feeds both CurrentTime and the CheckKey
        // input, so it must not be read twice.
        String time = System.currentTimeMillis() + "";
        PostRequest request = OkGo.post(NetRequest.flowVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", time)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + time))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac))
                .params("HeightPixels", ToolsUtil.getHeight(ad.ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier", ad.ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ad.ac))
                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ad.ac))
                .params("AdsNumber", 1);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.log("请求网络失败");
                ad.callback.error("请求网络失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body());
            }
        });
    }
}
