/*
 * Shows a Mintegral interstitial at once and routes its events to three places: a DdSdkInterAd
 * callback, the report model with type "16", and an OtherInterCallback that dismisses the SDK's
 * interstitial dialog. The handler is built from a property map holding the placement and unit
 * ids. show() is called with no separate load step.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Mintegral 插屏
 */
public class DdSdkMtgInterAd {


    public void show(final String appId, final String unitId, final String countingStr, final String posIdStr, final String clickReportStr, final String adIdStr, final String priceStr, final Activity ac, final DdSdkInterAd.Callback callback, final DdSdkInterDialogModel.OtherInterCallback otherInterCallback) {
        Map<String, Object> properties = new HashMap<>();
        // appId is stored under the placement-id key and unitId under "unit_id". These two entries
        // make up the handler's whole configuration.
        properties.put(MIntegralConstans.PLACEMENT_ID, appId);
        properties.put("unit_id", unitId);
        MTGInterstitialHandler mbInterstitialHandler = new MTGInterstitialHandler(ac, properties);
        mbInterstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoadSuccess() {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialLoadSuccess.");
            }

            @Override
            public void onInterstitialLoadFail(String errorMsg) {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialLoadFail: " + errorMsg);
                // On a load failure the dialog is dismissed first, then the caller gets the
                // prefixed message.
                otherInterCallback.makeDdSdkInterDialogDismiss();
                callback.error("加载广告错误: " + errorMsg);
            }

            @Override
            public void onInterstitialShowSuccess() {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialShowSuccess.");
                // The dialog is dismissed on a successful show as well. A show failure skips the
                // dismissal and only reports the error.
                otherInterCallback.makeDdSdkInterDialogDismiss();
                DdSdkReportModel.reportShow(countingStr, posIdStr);
                DdSdkReportModel.reportQuality(clickReportStr, "16", priceStr, ac);
                callback.show();
            }

            @Override
            public void onInterstitialAdClick() {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialAdClick.");
                // In the click, show and close handlers the reports go out before the callback
                // runs. So the reports are already sent even if the callback throws.
                DdSdkReportModel.reportClick(countingStr, posIdStr, clickReportStr, "16", adIdStr, 0, 0, 0, 0, 0, 0);
                callback.click();
            }

            @Override
            public void onInterstitialShowFail(String errorMsg) {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialShowFail: " + errorMsg);
                callback.error("加载广告错误: " + errorMsg);
            }

            @Override
            public void onInterstitialClosed() {
                LogUtil.log("MTG MTGInterstitialHandler onInterstitialClosed.");
                // The close report passes zeros for its six trailing numeric arguments, and then
                // callback.close runs.
                DdSdkReportModel.reportClose(clickReportStr, "16", adIdStr, 0, 0,0, 0, 0, 0);
                callback.close();
            }
        });
        mbInterstitialHandler.show();
    }
}
