/*
 * Loads a fixed-size Mintegral native advanced ad and hands its view to the caller through
 * callback.getFlowView instead of placing it. The handler is set to screen width by 540, muted,
 * with the close button state and loop time set, and then load() is called. On success it sends
 * flow show and quality reports with type "20"; on failure it passes the raw message to
 * callback.error. Clicks are reported once, guarded by the clicked flag on the shared
 * FlowVideoBean data.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;

import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

/**
 * Mintegral 信息流视频广告
 */
public class DdSdkMtgFlowVideoAd {

    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final Activity ac, final DdSdkFlowVideoAd.FlowVideoCallback callback,final FlowVideoBean bean) {

        MTGNativeAdvancedHandler mbNativeAdvancedHandler = new MTGNativeAdvancedHandler(ac, appId, unitId);
        // The height is fixed at 540 and does not depend on any ad-type code.
        mbNativeAdvancedHandler.setNativeViewSize(ToolsUtil.getWidth(ac), 540);
        mbNativeAdvancedHandler.setCloseButtonState(MTGMultiStateEnum.positive); //关闭按钮是否优先显示
        mbNativeAdvancedHandler.setPlayMuteState(1); //设置视频播放状态。0 有声音；1 静音；
        mbNativeAdvancedHandler.autoLoopPlay(3);//设置视频素材的轮播时长

        mbNativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed() {
                LogUtil.log("MTGNativeAdvancedHandler onLoadSuccessed.");
                // The caller decides where the view goes; this class never adds it to a container.
                callback.getFlowView(mbNativeAdvancedHandler.getAdViewGroup());
                DdSdkReportModel.reportFlowShow(countingStr, posIdStr);
                DdSdkReportModel.reportQuality(clickReportStr, "20", priceStr, ac);
            }

            @Override
            public void onLoadFailed(String errorMsg) {
                LogUtil.log("MTGNativeAdvancedHandler onLoadFailed: "+errorMsg);
                callback.error(errorMsg);
            }

            @Override
            public void onClick() {
                LogUtil.log("MTGNativeAdvancedHandler onClick.");
                // getData() here returns a single object, not a list. Its clicked flag lets the
                // first click report and makes later clicks skip. The click handler calls no
                // method on callback.
                if (!bean.getData().isClicked()) {
                    DdSdkReportModel.reportFlowClick(countingStr, posIdStr, clickReportStr, "20", adIdStr, 0, 0, 0, 0, 0, 0);
                    bean.getData().setClicked(true);
                }
            }

            @Override
            public void onLogImpression() {
                LogUtil.log("MTGNativeAdvancedHandler onLogImpression.");
            }

            @Override
            public void onLeaveApp() {
                LogUtil.log("MTGNativeAdvancedHandler onLeaveApp.");
            }

            @Override
            public void showFullScreen() {
                LogUtil.log("MTGNativeAdvancedHandler showFullScreen.");
            }

            @Override
            public void closeFullScreen() {
                LogUtil.log("MTGNativeAdvancedHandler closeFullScreen.");
            }

            @Override
            public void onClose() {
                LogUtil.log("MTGNativeAdvancedHandler onClose.");
            }
        });
        // The caller hears nothing until onLoadSuccessed or onLoadFailed fires after this call.
        mbNativeAdvancedHandler.load();//开始加载

    }
}
