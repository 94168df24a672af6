/*
 * Loads an interstitial video ad for DdSdkInterVideoAc and fills the activity's views from the
 * server reply. post() sends the same signed form request as the dialog model, but to
 * NetRequest.interVideo. handle() parses the reply into InterVideoBean and copies the click,
 * reporting and feedback settings into public fields for the activity to read. It then either
 * hands the ad to the MTG or Sigmob video classes or loads images, text and the video itself.
 * Every failure reports through DdSdkInterVideoAd.callback.error and finishes the activity.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterVideoBean;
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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DdSdkInterVideoModel {
    public final DdSdkInterVideoAc ac;
    /**
     * State shared with the activity; of these flags, handle() sets only isInitVideoPlayer, and it
     * does so only once the video has been started.
     */
    public boolean isInitVideoPlayer = false, isGoToWebViewForVideoFailed = false, isReportShow = false, isPlayOk = false, isMute = false;
    /**
     * All null until handle() runs; they are copied before the partner-network branches, so they
     * are filled even when MTG or Sigmob shows the ad.
     */
    public String adsId, adsUrl, isOpenWithWebView, statisticsUrl, parameter, isoPercent, feedbackUrl;
    public float touchX = 0;
    public float touchY = 0;
    /**
     * countdown starts at 5 and keeps that value if the server's count-down fields do not parse;
     * jumpType and feedbackBut stay 0 until a response arrives.
     */
    public int countdown = 5, jumpType = 0, feedbackBut = 0;
    public String iosUrl;

    /**
     * The activity is also the failure path: each error branch below calls ac.finish().
     */
    public DdSdkInterVideoModel(DdSdkInterVideoAc ac) {
        this.ac = ac;
    }


    /**
     * An invalid or unparseable body reports an error and then finishes the activity, so nothing
     * is left on screen.
     */
    private void handle(String response) {
        if (!CheckBeanUtil.check(response)) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            ac.finish();
            return;
        }
        InterVideoBean bean;
        try {
            bean = new Gson().fromJson(response, InterVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            LogUtil.log("解析插屏视频数据失败");
            ac.finish();
            return;
        }
        adsId = bean.getData().getAdsId();
        iosUrl= bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        jumpType = bean.getData().getJumpType();
        isoPercent = bean.getData().getIsoPercent();
        feedbackBut = bean.getData().getFeedbackBut();
        feedbackUrl = bean.getData().getFeedbackUrl();


        // MTG is checked before Sigmob, so if both flags are 1 only MTG is used; the "21" argument
        // is passed on unchanged.
        if (1 == bean.getData().getIsMTG()){//mtg广加
            new DdSdkMtgInterVideoAd().show(
                    bean.getData().getMTGAdsTypeID(),//广告样式
                    bean.getData().getMTGUnitID(),//mtg分配给你的广告位id
                    bean.getData().getStatisticsUrl(),//曝光上报
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),//质量上报url
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    "21",
                    ac);
            return;
        }
        if (1 == bean.getData().getIsSMB()){//sigmob广加
            new DdSdkSigmobInterVideoAd().show(
                    bean.getData().getSMBAdsTypeID(),//广告样式
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    "21",
                    ac
            );
            return;
        }

        // The three image loads use listeners that ignore both outcomes, so a failed image neither
        // reports an error nor stops the video. iv and iv2 both show imgUrl, and ivLogo shows
        // iconImg.
        ImageUtil.load(
                ac.iv,
                bean.getData().getImgUrl(),
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        ImageUtil.load(
                ac.iv2,
                bean.getData().getImgUrl(),
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        ImageUtil.load(
                ac.ivLogo,
                bean.getData().getIconImg(),
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        ac.tv1.setText(bean.getData().getAdsName());
        ac.tv2.setText(bean.getData().getTitle());
        ac.tvGo.setText(bean.getData().getVideoClickDesc());

        // A non-empty video URL sets the AndroidMedia decoder, then calls setUp and play.
        // callback.show() fires right after play() is called, not when playback actually starts.
        // An empty URL shows a toast and finishes the activity without calling the error callback.
        if (bean.getData().getAdsVideoUrl().length() > 0) {
            ac.videoView.setDecodeMedia(org.song.videoplayer.media.AndroidMedia.class);
            ac.videoView.setUp(bean.getData().getAdsVideoUrl());
            ac.videoView.play();
            DdSdkInterVideoAd.callback.show();
            isInitVideoPlayer = true;
        } else {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            ac.finish();
            return;
        }

        // As in the dialog model, any "0" anywhere in the string hides the logo label; this runs
        // only on the video path, because the else branch above returns.
        if (bean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }


        // The countdown is the product of the two fields; for example, a countDown of "5" and a
        // timeInterval of "3" give 15. If either value is not an integer, the exception is
        // swallowed and countdown keeps its earlier value.
        try {
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException ex) {
        }

    }

    /**
     * The timestamp is used both as CurrentTime and inside the CheckKey input, matching the dialog
     * model's signing.
     */
    public void post() {
        String currentTime = "" + System.currentTimeMillis();
        com.lzy.okgo.OkGo.<String>post(NetRequest.interVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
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
                    public void onSuccess(Response<String> response) {
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Unlike the dialog model, a network failure also finishes the activity
                        // after reporting the error.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkInterVideoAd.callback.error("请求网络失败");
                        ac.finish();
                    }
                });
    }
}
