/*
 * Fetches an interstitial ad from the server for a DdSdkInterDialog and sets up the dialog from
 * the reply. post() sends a signed form request, and handle() parses the JSON into an InterBean
 * and copies its reporting fields onto this model. handle() then either passes the ad to
 * DdSdkMtgInterAd or sets up the dialog's feedback button, logo label, image and click handler
 * itself. Every outcome goes through the static DdSdkInterAd.callback: error for bad data, a
 * network failure or an image failure, show once the image is ready, and click on each tap.
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterBean;
import com.bridelix.ddsdk.dialog.DdSdkInterDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.mtg.DdSdkMtgInterAd;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import com.king.app.updater.AppUpdater;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Holds the dialog it drives and the values parsed from the last response; click reports read
 * touchX and touchY, which the dialog is expected to fill before a tap.
 */
public class DdSdkInterDialogModel {


    public static final String TAG = "DdSdkLog";
    public final DdSdkInterDialog dg;
    /**
     * Both stay 0 unless something outside this class writes them, and 0 is then sent in click
     * reports.
     */
    public float touchX = 0;
    public float touchY = 0;
    /**
     * These four stay null until handle() has parsed a response; they are set before the MTG
     * branch, so they hold values on both paths.
     */
    public String iosUrl;
    public String adsId;
    public String statisticsUrl;
    public String parameter;
    /**
     * Set to true only when the ad is handed to MTG; nothing shown here resets it.
     */
    public boolean isOtherAd = false;

    /**
     * post() and the click handlers use dg.ac, so it is set here from the dialog's activity; the
     * dialog must already have an activity when the model is built.
     */
    public DdSdkInterDialogModel(DdSdkInterDialog dialog) {
        this.dg = dialog;
        dialog.ac = dialog.getActivity();
    }


    //跳转深度链接
    private void deepLink(InterBean bean) {
        // When isKouLing is 1, the trimmed deep URL is copied to the clipboard and an app is
        // launched by kouLingType; any other value opens the URL as a scheme. A deep URL that is
        // empty or only whitespace does nothing on either path.
        if (1 == bean.getData().getIsKouLing()) {//剪切板方式
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(),dg.ac);
                ToolsUtil.startAppWithKouLingType(dg.ac, bean.getData().getKouLingType());
            }

        } else {//直接打开
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(dg.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }

        }
    }

    /**
     * Called only from post()'s success callback; on any parse failure it reports an error and
     * returns, leaving the dialog unchanged.
     */
    private void handle(String response) {
        if (!CheckBeanUtil.check(response)) {
            DdSdkInterAd.callback.error("解析插屏数据失败");
            return;
        }
        InterBean bean;
        try {
            bean = new Gson().fromJson(response, InterBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("插屏数据解析失败");
            DdSdkInterAd.callback.error("解析插屏数据失败");
            return;
        }
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        iosUrl = bean.getData().getIsoUrl();
        adsId = bean.getData().getAdsId();

        // The MTG path passes dg::dismiss so the other ad can close this dialog, and its return
        // skips all of the dialog setup below.
        if (1 == bean.getData().getIsMTG()) {
            isOtherAd = true;
            DdSdkMtgInterAd ddSdkMtgInterAd = new DdSdkMtgInterAd();

            ddSdkMtgInterAd.show(bean.getData().getMTGAdsTypeID(),//广告样式
                    bean.getData().getMTGUnitID(),//mtg分配给你的广告位id
                    bean.getData().getStatisticsUrl(),
                    bean.getData().getParameter(),
                    bean.getData().getIsoUrl(),
                    bean.getData().getAdsId(),
                    bean.getData().getIsoPercent(),
                    dg.ac,
                    DdSdkInterAd.callback,
                    dg::dismiss);
            return;
        }

        // The feedback button appears only when jumpType is 0 and feedbackBut is 1; a tap opens
        // the report dialog with feedbackUrl and hides the button, so it can report only once per
        // show.
        if (0 == bean.getData().getJumpType() && 1 == bean.getData().getFeedbackBut()) {
            dg.tvFeedback.setVisibility(View.VISIBLE);
            dg.tvFeedback.setOnClickListener(view->{
                DdSdkReportDialog.init(bean.getData().getFeedbackUrl()).show(dg.ac.getFragmentManager(), "");
                dg.tvFeedback.setVisibility(View.GONE);
            });
        }

        // Any "0" in the string hides the label, so both "0" and "10" hide it.
        if (bean.getData().getIsadShow().contains("0")) {
            dg.tvLogo.setVisibility(View.GONE);
        } else {
            dg.tvLogo.setVisibility(View.VISIBLE);
        }

        // A click handler is attached only when adsUrl contains an http or https prefix anywhere.
        // The ".apk" test comes first, so an APK link downloads even when isopenWeb is "0".
        if (bean.getData().getAdsUrl().contains("http://") || bean.getData().getAdsUrl().contains("https://")) {
            if (bean.getData().getAdsUrl().contains(".apk")) {
                dg.iv.setOnClickListener(view -> {
                    ToastUtil.show("开始下载…");
                    new AppUpdater(
                            dg.ac,
                            bean.getData().getAdsUrl()
                    ).start();
                    // The report sends the view's left, top, width and height along with the last
                    // touch point; the same argument list is repeated in each of the three
                    // branches.
                    DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(),"16", bean.getData().getAdsId(), view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                    DdSdkInterAd.callback.click();
                });
            } else if (bean.getData().getIsopenWeb().equals("0")) {
                dg.iv.setOnClickListener(view -> {

                    deepLink(bean);
                    ToolsUtil.openWithDefaultBrowser(bean.getData().getAdsUrl(), dg.ac);
                    DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(),"16", bean.getData().getAdsId(), view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                    DdSdkInterAd.callback.click();
                });
            } else {
                dg.iv.setOnClickListener(view -> {
                    deepLink(bean);
                    dg.ac.startActivity(new Intent(dg.ac, WebViewAc.class)
                            .putExtra("url", bean.getData().getAdsUrl()));
                    DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(),"16", bean.getData().getAdsId(), view.getLeft(), view.getTop(), touchX, touchY, view.getWidth(), view.getHeight());
                    DdSdkInterAd.callback.click();
                });
            }
        }

        // Runs after the click wiring, so a missing image reports an error even though a listener
        // may already be set on the image view.
        if (bean.getData().getImgUrl() == null || bean.getData().getImgUrl().length() <= 0) {
            DdSdkInterAd.callback.error("插屏图片加载失败");
            return;
        }

            // Both listener methods return false, so Glide still applies its default handling to
            // the view. The show and quality reports and callback.show() happen only once the
            // image has actually loaded, not when the request is sent.
            ImageUtil.load(dg.iv, bean.getData().getImgUrl(), com.bridelix.ddsdk.R.mipmap.img_bg_loading, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                    DdSdkInterAd.callback.error("插屏图片加载失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    DdSdkReportModel.reportShow(bean.getData().getStatisticsUrl(), bean.getData().getParameter());
                    DdSdkReportModel.reportQuality(bean.getData().getIsoUrl(),"16", bean.getData().getIsoPercent(),dg.ac);
                    DdSdkInterAd.callback.show();
                    return false;
                }
            });
    }

    /**
     * The same timestamp string is sent as CurrentTime and hashed with userId, appId and appKey
     * into CheckKey, so the two must come from this one value. The request goes to the
     * NetRequest.banner endpoint.
     */
    public void post() {
        String currentTime = "" + System.currentTimeMillis();
        com.lzy.okgo.OkGo.<String>post(NetRequest.banner)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(dg.ac))
                .params("HeightPixels", ToolsUtil.getHeight(dg.ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(dg.ac))
                .params("BundleIdentifier", dg.ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(dg.ac))
                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(dg.ac))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handle(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only logs and reports an error; the dialog is not
                        // dismissed here.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkInterAd.callback.error("请求网络失败");

                    }
                });
    }

    public interface OtherInterCallback {
        void makeDdSdkInterDialogDismiss();
    }
}
