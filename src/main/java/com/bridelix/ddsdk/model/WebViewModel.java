/*
 * Fetches the ad URL's response body for WebViewAc and treats that body as the next target: it
 * downloads it, loads it, or opens it as a scheme.
 */
package com.bridelix.ddsdk.model;

import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WebViewModel {

    public static final String TAG = "DdSdkLog";
    public final WebViewAc ac;

    public WebViewModel(WebViewAc ac) {
        this.ac = ac;
    }

    public void getAdsUrlContent(String adsUrl) {


        // Only onSuccess is overridden, so a failed request causes no action here.
        OkGo.get(adsUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handleAdsUrlContent(response.body());
            }
        });

    }

    public void handleAdsUrlContent(String adsUrl) {
        if (adsUrl.contains("http://") || adsUrl.contains("https://")) {
            if (adsUrl.contains(".apk")) {
                //开始下载
                ToastUtil.show("开始下载…");
                new com.king.app.updater.AppUpdater(ac, adsUrl).start();
                ac.finish();
            } else {
                ac.webView.loadUrl(adsUrl);
            }
        } else {
            ToolsUtil.startAppWithScheme(ac, adsUrl);
            ac.finish();
        }

    }
}
