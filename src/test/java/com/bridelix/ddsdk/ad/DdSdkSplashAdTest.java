/*
 * Drives DdSdkSplashAd against the base class's local ad server. Each test first shapes the splash
 * answer with server.ad or server.answer. show() then builds a fresh Activity and frame, shows the
 * ad into the frame and blocks until the first callback. Callbacks are recorded as strings in a
 * list made for each show, so assertions compare the whole ordered sequence ("show", "click",
 * "finish", "error …"). Reports are checked by polling the hits the server recorded on
 * /stat/splash and /iso/splash. Every ad shown is kept so that stopCountdowns can cancel its timer
 * after the test.
 */
package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.stub.AdServer;
import com.mintegral.msdk.MIntegralSDK;
import com.sigmob.windad.WindAds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class DdSdkSplashAdTest extends DdSdkTestBase {
    /**
     * Holds every ad from every show() in one test, not just the last, because several tests call
     * show() more than once and each countdown must be cancelled.
     */
    private final List<DdSdkSplashAd> shown = new ArrayList<>();
    private List<String> events;
    private Activity host;
    private FrameLayout frame;
    private DdSdkSplashAd ad;

    @After
    public void stopCountdowns() {
        for (DdSdkSplashAd each : shown) {
            // The timer can be null here, so only countdowns that were created get cancelled.
            if (each.timer != null) {
                each.timer.cancel();
            }
        }
    }

    /** Shows a splash as an app would, into a frame of its own screen, and waits for the first callback. */
    private void show() {
        // A fresh list for each show, captured by the callback. A late callback from an earlier
        // show() lands in that earlier list, not in the current events, so each show's assertions
        // see only its own ad.
        List<String> mine = new ArrayList<>();
        events = mine;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(host);
        host.setContentView(frame);
        ad = new DdSdkSplashAd();
        shown.add(ad);
        ad.show(frame, host, new DdSdkSplashAd.CountdownCallback() {
            public void finishCountdown() { mine.add("finish"); }
            public void error(String msg) { mine.add("error " + msg); }
            public void click() { mine.add("click"); }
            public void show() { mine.add("show"); }
        });
        // Only the first event is guaranteed after this wait. Later ones, such as "finish", need
        // their own waitUntil.
        waitUntil("a callback", () -> !events.isEmpty());
    }

    /** The first report (2 close, 3 click) that reached /iso/splash with this sign. */
    private AdServer.Hit awaitIso(String sign) {
        // Matches on the "sign" entry of the hit's decoded parameters p, not on a plain form
        // parameter.
        Predicate<AdServer.Hit> signed = h -> sign.equals(h.p.get("sign"));
        waitUntil("iso sign " + sign, () -> server.requests("/iso/splash").stream().anyMatch(signed));
        // The wait above guarantees a match, so get() on findFirst cannot fail here.
        return server.requests("/iso/splash").stream().filter(signed).findFirst().get();
    }

    @Test
    public void showsTheImageReportsAndCountsDownToTheEnd() {
        // Overrides from server.ad pile up until server.reset(). The tap test relies on this,
        // since its IsKouLing answer still carries the DeepURL set just before it.
        server.ad(AdServer.SPLASH, a -> {
            a.addProperty("CountDown", "1");
            a.addProperty("TimeInterval", "2");
            a.addProperty("AdsName", "Ads splash"); // a String, as every other kind gives it
        });
        show();

        assertEquals(Arrays.asList("show"), events);
        assertEquals(ad.view, frame.getChildAt(0));
        // The bitmap height shows that the server's image was decoded into iv.
        assertEquals(96, ((BitmapDrawable) ad.iv.getDrawable()).getBitmap().getHeight()); // the ad's image
        assertEquals(View.VISIBLE, ad.tvSkip.getVisibility());
        assertEquals(View.GONE, ad.tvCountdown.getVisibility());
        assertEquals(View.VISIBLE, ad.tvLogo.getVisibility());
        // Type 3 is the show report on the stat URL. The iso report carries the same ft "18" that
        // the click and close reports use later.
        assertEquals("3", awaitRequests("/stat/splash", 1).get(0).param("Type"));
        assertEquals("18", awaitRequests("/iso/splash", 1).get(0).p.get("ft"));
        // The label is polled rather than asserted once because the tick comes after show()
        // returns.
        waitUntil("a tick", () -> ad.tvSkip.getText().toString().equals("跳过 | 1s"));
        waitUntil("the end", () -> events.contains("finish"));
    }

    @Test
    public void anotherCloseTypeShowsTheSecondsAndTheLogoFollowsIsadShow() {
        // CloseType 1 swaps the skip label for a bare seconds counter, and IsadShow "0" hides the
        // logo, as the assertions below show.
        server.ad(AdServer.SPLASH, a -> {
            a.addProperty("CloseType", "1");
            a.addProperty("IsadShow", "0");
        });
        show();

        assertEquals(View.GONE, ad.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, ad.tvCountdown.getVisibility());
        assertEquals(View.GONE, ad.tvLogo.getVisibility());
        waitUntil("a tick", () -> ad.tvCountdown.getText().toString().equals("4s"));
    }

    @Test
    public void skipEndsEarlyWithTheCloseReport() {
        show();
        // performClick runs the listener at once, so "finish" is already recorded on the next
        // line. The close report travels over the network and needs awaitIso.
        ad.tvSkip.performClick();

        assertEquals(Arrays.asList("show", "finish"), events);
        assertEquals("18", awaitIso("2").p.get("ft"));
    }

    @Test
    public void skipWithFeedbackShowsCloseAndFeedback() {
        server.ad(AdServer.SPLASH, a -> {
            // With JumpType 0 and FeedbackBut 1, skipping does not end the ad. It swaps skip for
            // close and offers feedback, and only tvClose brings "finish".
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
        });
        show();
        ad.tvSkip.performClick();

        assertEquals(View.GONE, ad.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, ad.tvClose.getVisibility());
        ad.tvFeedback.performClick();
        // Runs the dialog's pending fragment commit so the dialog can be found in the fragment
        // list.
        host.getFragmentManager().executePendingTransactions();
        assertTrue(host.getFragmentManager().getFragments().get(0) instanceof DdSdkReportDialog);
        // Opening feedback adds no callback, and the ad stays up.
        assertEquals(Arrays.asList("show"), events);
        ad.tvClose.performClick();
        assertEquals(Arrays.asList("show", "finish"), events);
        awaitIso("2");
    }

    @Test
    public void aTapReportsTheClickAndOpensTheLandingByItsKind() {
        show();
        ad.iv.performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), web.getComponent().getClassName());
        // The landing opens in WebViewAc with its URL as the "url" extra.
        assertEquals(server.url() + "/landing/splash", web.getStringExtra("url"));
        assertEquals(Arrays.asList("show", "click"), events);
        assertEquals("18", awaitIso("3").p.get("ft"));
        waitUntil("the return from the landing", () -> events.contains("finish"));
        // After the return from the landing, a Type 1 (click) report also reaches the stat URL.
        assertTrue(server.requests("/stat/splash").stream().anyMatch(h -> "1".equals(h.param("Type"))));

        // With IsopenWeb "0" the landing goes out as a view intent carrying the URL as data. Both
        // it and the DeepURL intent are started from the same tap.
        server.ad(AdServer.SPLASH, a -> {
            a.addProperty("IsopenWeb", "0");
            a.addProperty("DeepURL", "shopapp://item?id=7");
        });
        show();
        ad.iv.performClick();
        assertEquals(server.url() + "/landing/splash", shadowOf(host).getNextStartedActivity().getDataString());
        assertEquals("shopapp://item?id=7", shadowOf(host).getNextStartedActivity().getDataString()); // opened first

        // This answer still carries the DeepURL from the previous override, which is why the deep
        // URL ends up on the clipboard.
        server.ad(AdServer.SPLASH, a -> a.addProperty("IsKouLing", 1));
        show();
        ad.iv.performClick();
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shopapp://item?id=7", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(server.url() + "/landing/splash", shadowOf(host).getNextStartedActivity().getDataString());

        // An AdsUrl ending in .apk is downloaded into the external "apk" files directory under the
        // URL's last segment. The tap adds only "click", with no "finish".
        server.ad(AdServer.SPLASH, a -> a.addProperty("AdsUrl", server.url() + "/app/splash.apk"));
        show();
        ad.iv.performClick();
        assertEquals("开始下载…", ShadowToast.getTextOfLatestToast());
        waitUntil("the downloader's finish", () -> !ad.isOnForeground); // the installer takes the front
        assertTrue(new File(app.getExternalFilesDir("apk"), "splash.apk").length() > 0);
        assertEquals(Arrays.asList("show", "click"), events);
    }

    @Test
    public void errorsGoToTheCallback() {
        // A 4004 status and an HTTP 500 each give only an error callback with their own message,
        // and never "show".
        server.answer(AdServer.SPLASH, "{\"Status\":4004,\"Info\":\"no ad\"}");
        show();
        assertEquals(Arrays.asList("error 解析开屏数据失败"), events);

        server.answer(AdServer.SPLASH, 500, "down");
        show();
        assertEquals(Arrays.asList("error 请求网络失败"), events);

        // Clears the 500 answer so the normal ad comes back for the image cases.
        server.reset();
        server.ad(AdServer.SPLASH, a -> a.addProperty("ImgUrl", ""));
        show();
        assertEquals(Arrays.asList("error 开屏图片加载失败"), events);
        // A failed image adds nothing to the frame.
        assertEquals(0, frame.getChildCount());

        server.ad(AdServer.SPLASH, a -> a.addProperty("ImgUrl", server.url() + "/none.png"));
        show();
        assertEquals(Arrays.asList("error 开屏图片加载失败"), events);
    }

    @Test
    public void mintegralAndSigmobBranchesShowTheirAdsInTheFrame() {
        // IsMTG routes the show to the Mintegral SDK. It shows, clicks and dismisses by itself,
        // and its view's content description names the placement and unit from the answer.
        server.ad(AdServer.SPLASH, a -> a.addProperty("IsMTG", 1));
        show();
        waitUntil("the MTG dismissal", () -> events.contains("finish"));
        assertEquals(Arrays.asList("show", "click", "finish"), events);
        assertEquals("Mintegral mtg-place-splash/mtg-unit-splash", frame.getChildAt(0).getContentDescription());
        assertEquals("18", awaitIso("3").p.get("ft"));
        // Set only after the first show, so only the next Mintegral load fails. The error message
        // keeps the SDK's reason after a prefix.
        MIntegralSDK.failWith = "no fill";
        show();
        assertEquals(Arrays.asList("error 暂无广告: no fill"), events);

        // Resets first so the IsMTG override does not also apply to the Sigmob case.
        server.reset();
        server.ad(AdServer.SPLASH, a -> a.addProperty("IsSMB", 1));
        show();
        waitUntil("the Sigmob close", () -> events.contains("finish"));
        assertEquals(Arrays.asList("show", "click", "finish"), events);
        assertEquals("Sigmob smb-place-splash", frame.getChildAt(0).getContentDescription());
        awaitIso("3");
        WindAds.failWith = "no fill";
        show();
        assertEquals(Arrays.asList("error 暂无广告: no fill"), events);
    }
}
