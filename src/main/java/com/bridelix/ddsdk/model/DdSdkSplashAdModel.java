/*
 * Requests one splash ad from the server and shows it, either by handing it to the MTG or Sigmob
 * splash classes or by drawing it in the DdSdkSplashAd's own views. post() sends a signed request,
 * and on success handle() checks and parses the body and copies the shared fields into this
 * object's public fields. handle() then takes the first branch whose flag is 1. In the self-drawn
 * branch it sets the click action on ad.iv from the ad URL, configures the skip, countdown and
 * logo views, and loads the image, whose result decides between callback.show() and
 * callback.error().
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashBean;
import com.bridelix.ddsdk.mtg.DdSdkMtgSplashAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.sigmob.DdSdkSigmobSplashAd;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.io.File;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.king.app.updater.AppUpdater;
import com.lzy.okgo.callback.StringCallback;

public class DdSdkSplashAdModel {
    public final DdSdkSplashAd ad;
    /**
     * Touch coordinates passed to reportClick together with the view bounds. This class only reads
     * them, so they stay 0 unless something outside sets them before a click.
     */
    public float touchX = 0;
    public float touchY = 0;
    /**
     * Set to true in handle() after a successful parse. Nothing in this class resets it.
     */
    public boolean isHaveAd = false;//返回的数据是否是开屏
    /**
     * jumpType, feedbackBut and feedbackUrl are copied from the response but not read in this
     * class.
     */
    public int jumpType = 0;
    public int feedbackBut = 0;
    public String feedbackUrl;
    public String adsId;
    public String iosUrl;
    public String adsUrl;
    public String statisticsUrl;
    public String parameter;
    public String isOpenWithWebView;
    public String isoPercent;


    public DdSdkSplashAdModel(DdSdkSplashAd ad) {
        this.ad = ad;
    }

    /**
     * Asynchronous: nothing is shown when this returns, and the result arrives later through
     * onError or onSuccess.
     */
    public void post() {
        long time = System.currentTimeMillis();
        // The same string is sent as CurrentTime and is also appended to the CheckKey input, so
        // both must come from this single value.
        final String timeStamp = time + "";
        // Besides the signed identity fields, the request carries screen size, network type,
        // package name, app name, SDK version and client info, plus fixed flags such as System 0
        // and is_android 1.
        com.lzy.okgo.OkGo
                .<String>post(NetRequest.splash)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", timeStamp)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + timeStamp))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac))
                .params("HeightPixels", ToolsUtil.getHeight(ad.ac))

                .params("System",0)
                .params("NetState",ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier",ad.ac.getPackageName())
                .params("is_s",1)
                .params("is_android",1)
                .params("IsIphonex",0)
                .params("AppName",ToolsUtil.getAppName(ad.ac))

                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ad.ac))
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        // A transport failure goes straight to the host's error callback. There is
                        // no retry.
                        ad.callback.error("请求网络失败");
                    }

                    @Override
                    public void onSuccess(final com.lzy.okgo.model.Response<String> response) {
                        handle(response.body());
                    }
                });
    }

    /**
     * Runs in the OkGo success callback. Every path ends in a callback, a hand-off to a
     * third-party class, or a click listener and image load.
     */
    private void handle(String responseString) {
        // Bodies rejected by CheckBeanUtil fail before Gson sees them.
        if (!CheckBeanUtil.check(responseString)) {
            ad.callback.error("解析开屏数据失败");
            return;
        }
        final SplashBean bean;
        try {
            bean = new Gson().fromJson(responseString, SplashBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("解析开屏数据失败");
            ad.callback.error("解析开屏数据失败");
            return;
        }
        //公共参数
        adsId = bean.getData().getAdsId();
        iosUrl = bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        isoPercent = bean.getData().getIsoPercent();
        // Set before the branch, so it is true even when MTG or Sigmob draw the ad, or when the
        // image later fails to load.
        isHaveAd = true;

        jumpType = bean.getData().getJumpType();
        feedbackBut = bean.getData().getFeedbackBut();
        feedbackUrl = bean.getData().getFeedbackUrl();


        // IsMTG is checked before IsSMB, so if both are 1 the MTG path wins.
        if (1 == bean.getData().getIsMTG()) {
            DdSdkMtgSplashAd ddSdkMtgSplashAd = new DdSdkMtgSplashAd();

            String MTGAdsTypeID = bean.getData().getMTGAdsTypeID();
            String MTGUnitID = bean.getData().getMTGUnitID();

            String statisticsUrl_ = bean.getData().getStatisticsUrl();
            String parameter_ = bean.getData().getParameter();
            String iosUrl_ = bean.getData().getIsoUrl();
            String adsId_ = bean.getData().getAdsId();
            String isoPercent_ = bean.getData().getIsoPercent();

            // From here on, the MTG class owns the container ad.fl, the activity and the callback.
            // This class does nothing more for this ad.
            ddSdkMtgSplashAd.show(MTGAdsTypeID, MTGUnitID, statisticsUrl_, parameter_, iosUrl_, adsId_, isoPercent_, ad.fl, ad.ac, ad.callback);

        } else if (1 == bean.getData().getIsSMB()) {
            DdSdkSigmobSplashAd ddSdkSigmobSplashAd = new DdSdkSigmobSplashAd();

            String SMBAdsTypeID = bean.getData().getSMBAdsTypeID();

            String statisticsUrl_ = bean.getData().getStatisticsUrl();
            String parameter_ = bean.getData().getParameter();
            String iosUrl_ = bean.getData().getIsoUrl();
            String adsId_ = bean.getData().getAdsId();
            String isoPercent_ = bean.getData().getIsoPercent();

            // Sigmob gets only its ads type id, unlike MTG, which also gets a unit id.
            ddSdkSigmobSplashAd.show(SMBAdsTypeID, statisticsUrl_, parameter_, iosUrl_, adsId_, isoPercent_, ad.fl, ad.ac, ad.callback);
        } else {

//跳转类型
            if (bean.getData().getAdsUrl().contains("http://") || bean.getData().getAdsUrl().contains("https://")) {
                if (bean.getData().getAdsUrl().contains(".apk")) {
                    //开始下载
                    ad.iv.setOnClickListener(view -> {
                        // Each click starts a fresh AppUpdater download.
                        ToastUtil.show("开始下载…");
                        AppUpdater taskDownload = new AppUpdater(ad.ac, bean.getData().getAdsUrl());
                        taskDownload.setUpdateCallback(new com.king.app.updater.callback.UpdateCallback() {
                            @Override
                            public void onDownloading(boolean isDownloading) {

                            }

                            @Override
                            public void onStart(String url) {

                            }

                            @Override
                            public void onProgress(long currentLength, long totalLength, boolean done) {

                            }

                            @Override
                            public void onFinish(File file) {
                                // These are the same three steps the browser branches run on
                                // click. Here they wait until the download has finished.
                                ad.isOnForeground = false;
                                ad.startNewActivityTimer();
                                ad.countdown = 1;
                            }

                            @Override
                            public void onError(Exception fe) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // The click is reported as soon as the download starts, not when it
                        // finishes.
                        taskDownload.start();
                        //上报点击
                        DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(),
                                bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(),
                                view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                        ad.callback.click();
                    });
                } else {
                    // Exactly "0" opens the default browser. Any other value, such as "1", opens
                    // the in-app WebViewAc.
                    if (bean.getData().getIsopenWeb().equals("0")) {
                        ad.iv.setOnClickListener(view -> {
                            ad.isOnForeground = false;
                            ad.startNewActivityTimer();
                            ad.countdown = 1;
                            // The deep link is tried first, and the browser still opens afterwards
                            // whatever it did.
                            deepLink(bean);
                            //跳转，默认浏览器打开
                            ToolsUtil.openWithDefaultBrowser(bean.getData().getAdsUrl(), ad.ac);
                            //上报点击
                            DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(),
                                    bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(),
                                    view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                            ad.callback.click();
                        });
                    } else {
                        ad.iv.setOnClickListener(view -> {
                            ad.isOnForeground = false;
                            ad.startNewActivityTimer();
                            ad.countdown = 1;
                            // As in the browser branch, the deep link runs before WebViewAc is
                            // started.
                            deepLink(bean);
                            //跳转，app内打开
                            ad.ac.startActivity(
                                    new Intent(ad.ac, WebViewAc.class).
                                            putExtra("url", bean.getData().getAdsUrl()));

                            //上报点击
                            DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(),
                                    bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(),
                                    view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                            ad.callback.click();
                        });
                    }
                }
            }


            //关闭按钮
            if (bean.getData().getCloseType().equals("2")) {
                // CloseType "2" shows the skip text and hides the countdown. Every other value
                // does the reverse.
                ad.tvSkip.setVisibility(View.VISIBLE);
                ad.tvCountdown.setVisibility(View.GONE);
            } else {
                ad.tvSkip.setVisibility(View.GONE);
                ad.tvCountdown.setVisibility(View.VISIBLE);
            }
            // The countdown is CountDown times TimeInterval, so "5" and "1" give 5, and "3" and
            // "2" give 6. If either value is not an integer, the exception is swallowed and
            // ad.countdown keeps its previous value.
            try {
                //倒计时
                ad.countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
            } catch (NumberFormatException e) {
            }
            //logo
            if (bean.getData().getIsadShow().contains("0")) {
                // The test is contains, not equals, so a value like "10" also hides the logo.
                ad.tvLogo.setVisibility(View.GONE);
            } else {
                ad.tvLogo.setVisibility(View.VISIBLE);
            }

            //没有图片地址时回调失败
            if (null == bean.getData().getImgUrl() || bean.getData().getImgUrl().length() <= 0) {
                // A missing or empty image URL fails before ad.view is added to ad.fl, so nothing
                // is attached.
                ad.callback.error("开屏图片加载失败");
                return;
            }


            // Both listener methods return false, so Glide still applies its normal handling to
            // ad.iv.
            ImageUtil.load(ad.iv, bean.getData().getImgUrl(),
                    new RequestListener() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            ad.callback.error("开屏图片加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            //上报广告曝光量
                            DdSdkReportModel.reportShow(bean.getData().getStatisticsUrl(), bean.getData().getParameter());
                            //上报质量
                            DdSdkReportModel.reportQuality(bean.getData().getIsoUrl(), "18",
                                    bean.getData().getIsoPercent(), ad.ac);

                            // The countdown starts only once the image is ready, so loading time
                            // does not eat into it. The host learns of the show after the timer
                            // starts.
                            ad.startCountdown();
                            ad.callback.show();
                            return false;
                        }
                    });



            // Runs right after the image request is issued, before the image has arrived, because
            // the load is asynchronous.
            ad.fl.addView(ad.view);
        }
    }

    /**
     * When IsKouLing is 1, the trimmed DeepURL is copied to the clipboard and an app is started by
     * KouLingType. Otherwise the untrimmed DeepURL is opened as a scheme. A blank or all-space
     * DeepURL does nothing in either case.
     */
    private void deepLink(SplashBean bean) {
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

}
