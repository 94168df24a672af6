/*
 * Fetches a splash video ad for DdSdkSplashVideoAc and either hands it to the MTG or Sigmob
 * inter-video classes or plays it in the activity's own player. post() sends the signed request
 * and handle() parses the reply. Every failure reports through the static
 * DdSdkSplashVideoAd.callback and then finishes the activity. The public fields are state shared
 * with the activity: handle() fills the ad fields, countdown and isInitVideoPlayer, while the
 * other flags are not written here.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashVideoBean;
import com.bridelix.ddsdk.mtg.DdSdkMtgInterVideoAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.sigmob.DdSdkSigmobInterVideoAd;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;

public class DdSdkSplashVideoModel {
    public static final String TAG = "DdSdkLog";
    /**
     * Becomes true only after the video has been set up and play() called.
     */
    public boolean isInitVideoPlayer = false;
    public boolean isGoToWebViewForVideoFailed = false;
    public boolean isReportShow = false;
    public boolean isPlayOk = false;
    public boolean isMute = false;
    public float touchX = 0;
    public float touchY = 0;
    /**
     * The default of 5 stays whenever the response values are not integers.
     */
    public int countdown = 5;
    public String adsId;
    public String iosUrl;
    public String adsUrl;
    public String statisticsUrl;
    public String parameter;
    public String isOpenWithWebView;
    public String isoPercent;
    public int jumpType = 0;
    public int feedbackBut = 0;
    public String feedbackUrl;
    /**
     * The owning activity. It is finished on every failure path in this class.
     */
    public final DdSdkSplashVideoAc ac;


    public DdSdkSplashVideoModel(DdSdkSplashVideoAc ac) {
        this.ac = ac;
    }

    /**
     * Sends the same parameters as the image splash request, but to NetRequest.splashVideo and
     * using the activity for device info.
     */
    public void post() {
        long time = System.currentTimeMillis();
        final String timeStamp = time + "";
        com.lzy.okgo.OkGo
                .<String>post(NetRequest.splashVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", timeStamp)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + timeStamp))
                .params("WidthPixels", ToolsUtil.getWidth(ac))
                .params("HeightPixels", ToolsUtil.getHeight(ac))

                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ac))
                .params("BundleIdentifier", ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ac))

                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ac))
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkSplashVideoAd.callback.error("请求网络失败");
                        // The activity closes right after the error is reported, so the host sees
                        // the error before the screen goes away.
                        ac.finish();
                    }

                    @Override
                    public void onSuccess(final com.lzy.okgo.model.Response<String> response) {
                        handle(response.body());
                    }
                });
    }

    /**
     * Unlike the image splash, every failure here also finishes the activity.
     */
    private void handle(String responseString) {
        if (!CheckBeanUtil.check(responseString)) {
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            ac.finish();
            return;
        }
        final SplashVideoBean bean;
        try {
            bean = new Gson().fromJson(responseString, SplashVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            LogUtil.log("解析开屏视频数据失败");
            ac.finish();
            return;
        }

        // Copied for every branch, including the MTG and Sigmob ones.
        adsId = bean.getData().getAdsId();
        iosUrl = bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        jumpType = bean.getData().getJumpType();
        isoPercent = bean.getData().getIsoPercent();
        feedbackBut = bean.getData().getFeedbackBut();
        feedbackUrl = bean.getData().getFeedbackUrl();

        // IsMTG wins over IsSMB when both are 1. Both third-party calls pass "25" and the activity
        // itself rather than a container.
        if (1 == bean.getData().getIsMTG()) {
            DdSdkMtgInterVideoAd ddSdkMtgInterVideoAd = new DdSdkMtgInterVideoAd();

            String MTGAdsTypeID = bean.getData().getMTGAdsTypeID();
            String MTGUnitID = bean.getData().getMTGUnitID();

            String statisticsUrl_ = bean.getData().getStatisticsUrl();
            String parameter_ = bean.getData().getParameter();
            String iosUrl_ = bean.getData().getIsoUrl();
            String adsId_ = bean.getData().getAdsId();
            String isoPercent_ = bean.getData().getIsoPercent();

            ddSdkMtgInterVideoAd.show(MTGAdsTypeID, MTGUnitID, statisticsUrl_, parameter_, iosUrl_, adsId_, isoPercent_, "25", ac);

        } else if (1 == bean.getData().getIsSMB()) {
            DdSdkSigmobInterVideoAd ddSdkSigmobInterVideoAd = new DdSdkSigmobInterVideoAd();

            String SMBAdsTypeID = bean.getData().getSMBAdsTypeID();

            String statisticsUrl_ = bean.getData().getStatisticsUrl();
            String parameter_ = bean.getData().getParameter();
            String iosUrl_ = bean.getData().getIsoUrl();
            String adsId_ = bean.getData().getAdsId();
            String isoPercent_ = bean.getData().getIsoPercent();

            ddSdkSigmobInterVideoAd.show(SMBAdsTypeID, statisticsUrl_, parameter_, iosUrl_, adsId_, isoPercent_, "25", ac);

        } else {
            // The same image URL is loaded into both iv and iv2. Both listeners return false, so
            // load failures only follow Glide's default handling.
            ImageUtil.load(ac.iv, bean.getData().getImgUrl(),
                    new RequestListener() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

            ImageUtil.load(ac.iv2, bean.getData().getImgUrl(),
                    new RequestListener() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

            // show() is reported as soon as play() is called, not when playback is confirmed. An
            // empty video URL shows a toast and finishes without callback.error.
            if (bean.getData().getAdsVideoUrl().length() > 0) {
                ac.videoView.setDecodeMedia(org.song.videoplayer.media.AndroidMedia.class);
                ac.videoView.setUp(bean.getData().getAdsVideoUrl());
                ac.videoView.play();
                DdSdkSplashVideoAd.callback.show();
                isInitVideoPlayer = true;
            } else {
                //跳过
                ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
                ac.finish();
                // This early return also skips the logo and countdown setup below.
                return;
            }

            // The logo rule matches the image splash: any "0" in IsadShow hides it.
            if (bean.getData().getIsadShow().contains("0")) {
                ac.tvLogo.setVisibility(View.GONE);
            } else {
                ac.tvLogo.setVisibility(View.VISIBLE);
            }

            try {
                // For example, "5" and "2" give 10. A value that is not an integer leaves
                // countdown at its previous value, 5 by default.
                countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
            } catch (NumberFormatException e) {
            }
        }

    }
}
