/*
 * Tests DdSdkInterAd, which shows an interstitial as a DdSdkInterDialog fragment on a host
 * activity. show(margin) builds a new host, starts the ad with a callback that logs each event
 * name to events in order, flushes fragment transactions and returns the dialog found by its tag.
 * The tests check the request parameters, the stat and iso reports, the image layout, the delayed
 * close button, and the three click routes: WebViewAc, the browser, and an apk download. They also
 * cover the feedback dialog, every error message and the IsMTG path through MIntegralSDK.
 */
package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkInterDialog;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.stub.AdServer;
import com.bridelix.ddsdk.util.ToolsUtil;
import com.mintegral.msdk.MIntegralSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DdSdkInterAdTest extends DdSdkTestBase {
    /**
     * Holds one entry per callback in arrival order, with error messages prefixed by "error ".
     */
    private final List<String> events = new ArrayList<>();
    private ActivityController<Activity> host;
    private Activity ac;

    /**
     * Each call replaces host and ac with a new screen and starts a new ad, so older dialogs are
     * no longer reachable through these fields.
     */
    private DdSdkInterDialog show(float margin) {
        host = Robolectric.buildActivity(Activity.class).setup();
        ac = host.get();
        new DdSdkInterAd().show(ac, margin, new DdSdkInterAd.Callback() {
            public void error(String msg) { events.add("error " + msg); }
            public void show() { events.add("show"); }
            public void click() { events.add("click"); }
            public void close() { events.add("close"); }
        });
        // Flushing the pending transactions lets the dialog be found by its tag right away, before
        // any looper work runs.
        ac.getFragmentManager().executePendingTransactions();
        return (DdSdkInterDialog) ac.getFragmentManager().findFragmentByTag("DdSdkInterDialog");
    }

    @Test
    public void showsTheImageTakesATapAndCloses() {
        // A requested margin of 60 comes back as a 24 dp left margin (checked below), so a margin
        // above that range is capped.
        DdSdkInterDialog dg = show(60f);
        waitUntil("show", () -> events.contains("show"));

        // The request asks for ShowType 1. The show is reported with stat Type 3 and iso ft 16.
        assertEquals("1", server.last(AdServer.INTER).param("ShowType"));
        assertEquals("3", awaitRequests("/stat/inter", 1).get(0).param("Type"));
        assertEquals("16", awaitRequests("/iso/inter", 1).get(0).p.get("ft"));
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) dg.iv.getLayoutParams();
        assertEquals(ToolsUtil.dp2px(24), lp.leftMargin);
        assertEquals("640:960", lp.dimensionRatio);
        // The close button stays hidden for the first 2000 ms.
        assertEquals(View.GONE, dg.ivClose.getVisibility());
        advance(2000);
        assertEquals(View.VISIBLE, dg.ivClose.getVisibility());

        // A tap on the image opens the landing page in WebViewAc and sends stat Type 1 and iso
        // sign 3. Closing sends iso sign 2.
        dg.iv.performClick();
        Intent landing = shadowOf(ac).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), landing.getComponent().getClassName());
        assertEquals(server.url() + "/landing/inter", landing.getStringExtra("url"));
        assertEquals("1", awaitRequests("/stat/inter", 2).get(1).param("Type"));
        assertEquals("3", awaitRequests("/iso/inter", 2).get(1).p.get("sign"));

        dg.ivClose.performClick();
        assertEquals("2", awaitRequests("/iso/inter", 3).get(2).p.get("sign"));
        assertEquals(Arrays.asList("show", "click", "close"), events);
    }

    @Test
    public void aRotationWhileShownIsNoClose() {
        show(24f);
        waitUntil("show", () -> events.contains("show"));
        // recreate() rebuilds the host activity. The dialog shows a second time and no close event
        // is logged.
        host.recreate();
        waitUntil("the show on the new screen", () -> events.lastIndexOf("show") == 1);
        assertEquals(Arrays.asList("show", "show"), events);
    }

    @Test
    public void keepsAMarginInRangeAndGivesAWideScreenAWideImage() {
        // On this landscape screen the ratio flips to 960:640 and the 10 dp margin is applied at
        // the top instead.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp");
        DdSdkInterDialog dg = show(10f);
        waitUntil("show", () -> events.contains("show")); // no answer left to reach the next test's callback

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) dg.iv.getLayoutParams();
        assertEquals(ToolsUtil.dp2px(10), lp.topMargin);
        assertEquals("960:640", lp.dimensionRatio);
    }

    @Test
    public void opensTheBrowserOrDownloadsByTheLandingKind() {
        // With IsopenWeb "0" the click opens an ACTION_VIEW intent on the landing URL instead of
        // WebViewAc.
        server.ad(AdServer.INTER, a -> a.addProperty("IsopenWeb", "0"));
        DdSdkInterDialog dg = show(24f);
        waitUntil("show", () -> events.contains("show"));
        dg.iv.performClick();
        Intent browser = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/landing/inter", browser.getDataString());

        // When AdsUrl points at an apk, the click requests that file from the server, and click()
        // still fires as the fourth event after show, click, show.
        server.ad(AdServer.INTER, a -> a.addProperty("AdsUrl", server.url() + "/app/inter.apk"));
        dg = show(24f);
        waitUntil("show", () -> events.lastIndexOf("show") == 2);
        dg.iv.performClick();
        awaitRequests("/app/inter.apk", 1);
        assertEquals("click", events.get(3));
    }

    @Test
    public void feedbackOpensTheReportDialogAndNoLogoWhenTheAdSaysSo() {
        // This ad has JumpType 0 and FeedbackBut 1, and IsadShow is "0". The logo is hidden, and
        // tapping feedback adds a DdSdkReportDialog under tag "" and hides the feedback button.
        server.ad(AdServer.INTER, a -> {
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
            a.addProperty("IsadShow", "0");
        });
        DdSdkInterDialog dg = show(24f);
        waitUntil("show", () -> events.contains("show"));
        assertEquals(View.GONE, dg.tvLogo.getVisibility());

        dg.tvFeedback.performClick();
        ac.getFragmentManager().executePendingTransactions();
        assertTrue(ac.getFragmentManager().findFragmentByTag("") instanceof DdSdkReportDialog);
        assertEquals(View.GONE, dg.tvFeedback.getVisibility());
    }

    @Test
    public void errorPathsCallError() {
        // Both an empty ImgUrl and an unreachable image give the same image-load message. reset()
        // before each of these serves the normal ad with only ImgUrl changed.
        server.answer(AdServer.INTER, 500, "down");
        failsWith("请求网络失败");
        server.answer(AdServer.INTER, "{\"Status\":4001,\"Info\":\"no ad\"}");
        failsWith("解析插屏数据失败");
        server.answer(AdServer.INTER, "{\"Status\":2001,\"Data\":[]}");
        failsWith("解析插屏数据失败");
        server.reset();
        server.ad(AdServer.INTER, a -> a.addProperty("ImgUrl", ""));
        failsWith("插屏图片加载失败");
        server.reset();
        server.ad(AdServer.INTER, a -> a.addProperty("ImgUrl", server.url() + "/none.png"));
        failsWith("插屏图片加载失败");
    }

    /**
     * Waits for the first event, then runs 100 ms more so that a late show or a second error would
     * also land in the list, and finally requires exactly that one error.
     */
    private void failsWith(String error) {
        events.clear();
        show(24f);
        waitUntil(error, () -> !events.isEmpty());
        advance(100);
        assertEquals(Arrays.asList("error " + error), events);
    }

    /** The stat reports' Type or the iso reports' ft/sign, sorted (they arrive in any order). */
    private List<String> reports(String path) {
        // Stat hits give their Type parameter. Iso hits give "ft/sign", which becomes "16/null"
        // when the report has no sign. sort(null) uses natural string order.
        List<String> found = new ArrayList<>();
        for (AdServer.Hit hit : server.requests(path)) {
            found.add(path.startsWith("/stat") ? hit.param("Type") : hit.p.get("ft") + "/" + hit.p.get("sign"));
        }
        found.sort(null);
        return found;
    }

    @Test
    public void mintegralShowsClicksAndClosesThroughItsStandIn() {
        // With IsMTG the show, click and close all happen without any tap from the test, and the
        // dialog is removed afterwards.
        server.ad(AdServer.INTER, a -> a.addProperty("IsMTG", 1));
        DdSdkInterDialog dg = show(24f);
        waitUntil("close", () -> events.contains("close"));

        assertEquals(Arrays.asList("show", "click", "close"), events);
        awaitRequests("/stat/inter", 2);
        awaitRequests("/iso/inter", 3);
        assertEquals(Arrays.asList("1", "3"), reports("/stat/inter"));
        assertEquals(Arrays.asList("16/2", "16/3", "16/null"), reports("/iso/inter"));
        assertTrue(!dg.isAdded());

        // A Mintegral load failure reaches error() with its message appended after a fixed prefix.
        MIntegralSDK.failWith = "no fill";
        events.clear();
        show(24f);
        waitUntil("error", () -> !events.isEmpty());
        assertEquals(Arrays.asList("error 加载广告错误: no fill"), events);
    }
}
