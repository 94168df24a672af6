/*
 * Requests in-feed ads from the flow endpoint and turns the JSON reply into views on the
 * DdSdkFlowAd the model was built with. post() sends ad.type as ShowType and ad.count as
 * AdsNumber, and its success callback hands the body to handle(). handle() checks and parses the
 * body into a FlowBean, then either passes a single MTG entry to DdSdkMtgFlowAd or creates views
 * and fills each one by ad type. Either way ad.views goes to the callback. A request, check or
 * parse failure goes to callback.error instead. deepLink() opens the target of a tapped ad.
 */
package com.bridelix.ddsdk.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.mtg.DdSdkMtgFlowAd;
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

public class DdSdkFlowAdModel {

    /* 日志标签 */
    public final static String TAG = "DdSdkLog";

    public float touchX = 0, touchY = 0;

    public final DdSdkFlowAd ad;

    public DdSdkFlowAdModel(DdSdkFlowAd adDelegate) {
        ad = adDelegate;
    }

    private void handle(String json) {
        // CheckBeanUtil runs before Gson, so a rejected body never reaches the parser and reports
        // the same error text as a parse failure.
        if (!CheckBeanUtil.check(json)) {
            ad.callback.error("解析信息流数据失败");
            return;
        }

        FlowBean bean;
        try {
            bean = new Gson().fromJson(json, FlowBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("解析信息流数据失败");
            ad.callback.error("解析信息流数据失败");
            return;
        }
        // Type 23 gets one view filled with the whole data list in a single call, not one view per
        // entry.
        if (23 == ad.type) {
            ad.createView(1);
            ad.setFlowType23Data(bean.getData());
        } else {
            // Only a reply with exactly one entry whose IsMTG is 1 takes the MTG path; two
            // entries, even if both are flagged, take the normal path.
            if (1 == bean.getData().size() && 1 == bean.getData().get(0).getIsMTG()) {
                // 清除之前创建的布局
                if (ad.views.size() > 0) {
                    // Clearing the full subList empties the list, so the callback receives only
                    // the new container.
                    ad.views.subList(0, ad.views.size()).clear();
                }
                // 创建广告布局
                View view = LayoutInflater.from(ad.ac).inflate(R.layout.item_flow_other, null);
                FrameLayout fl = view.findViewById(R.id.fl);
                ad.views.add(view);

                // MTG 广告加载
                DdSdkMtgFlowAd mtg = new DdSdkMtgFlowAd();
                String adsTypeId = bean.getData().get(0).getMTGAdsTypeID();
                String unitId = bean.getData().get(0).getMTGUnitID();
                String reportUrl = bean.getData().get(0).getStatisticsUrl();
                String parameter = bean.getData().get(0).getParameter();
                String iosUrl = bean.getData().get(0).getIsoUrl();
                String adsId = bean.getData().get(0).getAdsId();
                String iosPercent = bean.getData().get(0).getIsoPercent();
                mtg.show(adsTypeId, unitId, reportUrl, parameter, iosUrl, adsId, iosPercent, fl, ad.ac, ad.callback, ad.type, bean);
                // The list holding the single container is handed over as soon as show() returns,
                // and the return skips the final callback so it is not sent twice.
                ad.callback.getFlowViews(ad.views);
                return;
            } else {
                // One view is created per entry, and the loop below fills view i from entry i.
                ad.createView(bean.getData().size());
            }
            // A type other than 1, 4, 6, 3, 22 or 62 leaves the created views unfilled, but they
            // are still returned.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (1 == ad.type) {
                    ad.setFlowType1Data(bean.getData().get(i), i);
                } else if (4 == ad.type) {
                    ad.setFlowType4Data(bean.getData().get(i), i);
                } else if (6 == ad.type) {
                    ad.setFlowType6Data(bean.getData().get(i), i);
                } else if (3 == ad.type) {
                    ad.setFlowType3Data(bean.getData().get(i), i);
                } else if (22 == ad.type) {
                    ad.setFlowType22Data(bean.getData().get(i), i);
                } else if (62 == ad.type) {
                    ad.setFlowType62Data(bean.getData().get(i), i);
                }
            }
        }

        // 返回广告布局
        ad.callback.getFlowViews(ad.views);
    }

    /**
     * @param dataDTO 广告对象
     * @description deeplink 类型处理
     */
    public void deepLink(FlowBean.DataDTO dataDTO) {
        // With IsKouLing 1 the trimmed deep URL is copied to the clipboard and the app matching
        // KouLingType is started; otherwise the URL is opened as a scheme without trimming. A URL
        // of only whitespace does nothing in either branch.
        if (1 == dataDTO.getIsKouLing()) {
            if (dataDTO.getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(dataDTO.getDeepURL().trim(), ad.ac);
                ToolsUtil.startAppWithKouLingType(ad.ac, dataDTO.getKouLingType());
            }
        } else {
            if (dataDTO.getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(ad.ac, dataDTO.getDeepURL(), dataDTO.getKouLingType());
            }
        }
    }

    public void post() {
        // The millisecond timestamp is sent as CurrentTime and also ends the CheckKey input
        // (userId + appId + appKey + time), so both must come from this one value.
        String time = System.currentTimeMillis() + "";
        PostRequest request = OkGo.post(NetRequest.flow)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", ad.type)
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
                .params("AdsNumber", ad.count);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.log("请求网络失败");
                ad.callback.error("请求网络失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The raw body goes to handle(), which does all validation and reports the error
                // itself.
                handle(response.body());
            }
        });
    }
}
