/*
 * Loads and runs one reward-video ad for the DdSdkRewardAc screen. post() requests ad data, and
 * handle() parses it and either hands the ad to one of two delegate classes or fills the
 * activity's views and starts the video. The public fields hold parsed ad values and playback
 * flags that other classes read; handle() fills them only after a successful parse, so earlier
 * reads see their defaults. Every failure path calls DdSdkRewardAd.callback.error and finishes the
 * activity, while a successful start calls callback.show.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.activity.DdSdkRewardAc;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.RewardBean;
import com.bridelix.ddsdk.mtg.DdSdkMTGRewardAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.sigmob.DdSdkSigmobRewardAd;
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

public class DdSdkRewardModel {

    /**
     * The screen whose views handle() writes into and which is finished on any failure; one model
     * serves exactly one activity.
     */
    public final DdSdkRewardAc ac;

    /**
     * Only isInitVideoPlayer is set in this class, after playback starts; the other flags below
     * keep their defaults unless changed elsewhere.
     */
    public boolean isInitVideoPlayer = false;
    public boolean isGoToWebViewForVideoFailed = false;

    public boolean isReportShow = false;
    public boolean isPlayOk = false;
    public boolean isMute = false;

    public float touchX = 0, touchY = 0;

    /**
     * Defaults to 5 and stays 5 if the server values are not integers or handle() exits before the
     * video path.
     */
    public int countdown = 5;

    public String adsId, iosUrl, adsUrl, isOpenWithWebView;
    public String statisticsUrl, //上报链接
            parameter, //上报参数
            isoPercent;

    /**
     * jumpType and feedbackBut stay 0 until handle() copies them from the response.
     */
    public int jumpType = 0;

    public int feedbackBut = 0;
    public String feedbackUrl;

    public DdSdkRewardModel(DdSdkRewardAc ac) {
        this.ac = ac;
    }

    /**
     * Requests reward-ad data with screen size, network state, app name, package and client info.
     * The CheckKey hashes userId + appId + appKey + time, and time is also sent as CurrentTime, so
     * both must come from this one string.
     */
    public void post() {

        String time = System.currentTimeMillis() + "";

        com.lzy.okgo.OkGo.post(NetRequest.rewardVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", time)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + time))
                .params("WidthPixels", ToolsUtil.getWidth(ac))   //屏幕宽度 px
                .params("HeightPixels", ToolsUtil.getHeight(ac))   //屏幕高度 px
                .params("System", 0)    //操作系统ID(Android 0)
                .params("NetState", ToolsUtil.getNetWorkType(ac))    //网络状态
                .params("BundleIdentifier", ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)         //是安卓请设置成1
                .params("IsIphonex", 0)         //是iPhoneX请设置成1，不是设置成0(传整型)
                .params("AppName", ToolsUtil.getAppName(ac))
                .params("SDKVersion", DdSdkHelper.Version)    //SDK版本
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ac))
                .execute(new StringCallback() {
                    // Network failure ends the ad immediately; nothing is retried, and the
                    // activity closes after the error callback.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkRewardAd.callback.error("请求网络失败");
                        ac.finish();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The raw body goes to handle() only on success; parsing errors are
                        // handled there.
                        handle(response.body());
                    }
                });
    }

    private void handle(String result) {

        // CheckBeanUtil gates the body before Gson sees it, so a rejected body never reaches
        // parsing.
        if (!CheckBeanUtil.check(result)) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            ac.finish();
            return;
        }

        RewardBean bean;

        try {
            // After this point bean.getData() is assumed non-null; only JsonSyntaxException is
            // caught.
            bean = new Gson().fromJson(result, RewardBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            LogUtil.log("解析激励数据失败");
            ac.finish();
            return;
        }

        // These fields are copied before the branch, so they hold this ad's values even when a
        // delegate takes over and the method returns early.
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

        // IsMTG is checked first, so if both flags are 1 only this delegate runs. Either delegate
        // path returns without touching the views or calling callback.show here.
        if (1 == bean.getData().getIsMTG()) {
            new DdSdkMTGRewardAd().show(bean.getData().getMTGAdsTypeID(),
                    bean.getData().getMTGUnitID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    ac);

            return;
        } else if (1 == bean.getData().getIsSMB()) {
            new DdSdkSigmobRewardAd().show(bean.getData().getSMBAdsTypeID(),
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    ac);

            return;
        }

        // Each listener returns false, which in Glide lets the normal target update happen, so the
        // image or error handling proceeds as if no listener were set.
        ImageUtil.load(ac.iv, bean.getData().getImgUrl(), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // The same image URL goes into a second image view.
        ImageUtil.load(ac.iv2, bean.getData().getImgUrl(), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        // The icon image is loaded separately from the main image.
        ImageUtil.load(ac.ivLogo, bean.getData().getIconImg(), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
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

        // An empty video URL closes the screen with only a toast, and no error callback is made on
        // this path.
        if (bean.getData().getAdsVideoUrl().length() <= 0) {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            ac.finish();
            return;
        }

        // The decoder must be chosen before setUp and play, which use it.
        ac.videoView.setDecodeMedia(org.song.videoplayer.media.AndroidMedia.class);
        ac.videoView.setUp(bean.getData().getAdsVideoUrl());
        ac.videoView.play();
        // show is reported as soon as play is requested, before any frame is known to have
        // rendered.
        DdSdkRewardAd.callback.show();

        isInitVideoPlayer = true;

        //显示“广告”字样： 含 0 不展示，否则展示
        if (bean.getData().getIsadShow().contains("0")) {
            // Because contains is used, a value such as "10" also hides the label.
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }

        // For example, CountDown "3" and TimeInterval "2" give 6. If either fails to parse, the
        // exception is ignored and countdown keeps its previous value.
        try {
            //关闭倒计时 = countDown × timeInterval
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException ignored) {
        }
    }
}
