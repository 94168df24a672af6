/*
 * Loads a Mintegral native advanced ad, sizes it by an ad-type code and adds its view to a
 * container the caller passes in. show configures the handler (screen width, a height taken from
 * the type, mute, close button and loop time) and then calls load(). On success the listener adds
 * the view, tells callback and sends flow show and quality reports with type "19". Clicks are
 * reported once per ad, guarded by the clicked flag on the first FlowBean data entry, which the
 * caller shares.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

/**
 * Mintegral 信息流广告
 */
public class DdSdkMtgFlowAd {

    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final FrameLayout container, final Activity ac, final DdSdkFlowAd.FlowCallback callback, int adType,final FlowBean bean) {
        // Height table: adType 1 gives 460, 4 gives 400, 6 gives 200, 3 gives 260, 22 gives 100
        // and 62 gives 150. Any other code leaves the height at 0, and that 0 goes to
        // setNativeViewSize unchanged.
        int viewHeight = 0;
        if (1 == adType) {
            viewHeight = 460;
        } else if (4 == adType) {
            viewHeight = 400;
        } else if (6 == adType){
            viewHeight = 200;
        }else if (3 == adType) {
            viewHeight = 260;
        }else if (22 == adType){
            viewHeight = 100;
        }else if (62 == adType){
            viewHeight = 150;
        }

        MTGNativeAdvancedHandler mbNativeAdvancedHandler = new MTGNativeAdvancedHandler(ac, appId, unitId);
        // The width comes from ToolsUtil.getWidth(ac). For example, adType 3 asks for a view of
        // that width by 260.
        mbNativeAdvancedHandler.setNativeViewSize(ToolsUtil.getWidth(ac), viewHeight);
        mbNativeAdvancedHandler.setCloseButtonState(MTGMultiStateEnum.positive); //关闭按钮是否优先显示
        mbNativeAdvancedHandler.setPlayMuteState(1); //设置视频播放状态。0 有声音；1 静音
        mbNativeAdvancedHandler.autoLoopPlay(3);//设置视频素材的轮播时长


        mbNativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed() {
                LogUtil.log("MTGNativeAdvancedHandler onLoadSuccessed.");
                // The view is added to the container before callback.show() runs, so the caller
                // hears of the show only after the ad is in place.
                container.addView(mbNativeAdvancedHandler.getAdViewGroup());
                callback.show();
                DdSdkReportModel.reportFlowShow(countingStr, posIdStr);
                DdSdkReportModel.reportQuality(clickReportStr, "19", priceStr, ac);
            }

            //广告点击事件回调
            @Override
            public void onClick() {
                LogUtil.log("MTGNativeAdvancedHandler onClick.");
                // getData() is expected to hold at least one entry. Its first entry's clicked flag
                // persists on the shared bean, so only the first click calls callback.click and
                // reports, and later clicks are ignored.
                if (!bean.getData().get(0).isClicked()){
                    callback.click();
                    DdSdkReportModel.reportFlowClick(countingStr, posIdStr, clickReportStr, "19", adIdStr, 0, 0, 0, 0, 0, 0);
                    // The flag is set after the report goes out, so a reused bean stays marked as
                    // clicked.
                    bean.getData().get(0).setClicked(true);
                }
            }

            @Override
            public void onLeaveApp() {
                LogUtil.log("MTGNativeAdvancedHandler onLeaveApp.");
            }

            //全屏显示回调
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

            //广告加载失败回调，返回错误原因
            @Override
            public void onLoadFailed(String errorMsg) {
                LogUtil.log("MTGNativeAdvancedHandler onLoadFailed: " + errorMsg);
                // The raw SDK message is passed on without a prefix.
                callback.error(errorMsg);
            }

            @Override
            public void onLogImpression() {
                LogUtil.log("MTGNativeAdvancedHandler onLogImpression.");
            }
        });
        // load() starts the request. The view reaches the container only from onLoadSuccessed.
        mbNativeAdvancedHandler.load();//开始加载

    }
}
