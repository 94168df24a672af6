/*
 * Tests DdSdkInterVideoAd, which starts DdSdkInterVideoAc from a host activity. show() builds that
 * screen from the intent the host started and keeps every controller in started, so that @After
 * can tear all of them down. The tests cover the countdown, muting, the back key, taps on the
 * video, skipping, the end of the video and the failure paths. They also cover ads flagged IsMTG
 * or IsSMB, checking callbacks, stat and iso reports, and landing intents.
 */
package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.stub.AdServer;
import com.mintegral.msdk.MIntegralSDK;
import com.sigmob.windad.WindAds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class DdSdkInterVideoAdTest extends DdSdkTestBase {
    private final List<String> events = new ArrayList<>();
    /**
     * Holds every screen a test opened, including screens that finished, so that each one is
     * destroyed after the test.
     */
    private final List<ActivityController<DdSdkInterVideoAc>> started = new ArrayList<>();

    private DdSdkInterVideoAc show() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DdSdkInterVideoAd().show(host, new DdSdkInterVideoAd.Callback() {
            public void error(String msg) { events.add("error " + msg); }
            public void show() { events.add("show"); }
            public void click() { events.add("click"); }
            public void finishCountdown() { events.add("finishCountdown"); }
            public void skip() { events.add("skip"); }
        });
        // The ad only starts an intent. The test builds the activity from that intent itself, so
        // the screen's lifecycle is driven from here.
        started.add(Robolectric.buildActivity(DdSdkInterVideoAc.class, shadowOf(host).getNextStartedActivity()).setup());
        return started.get(started.size() - 1).get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<DdSdkInterVideoAc> screen : started) {
            screen.pause().stop().destroy();
        }
    }

    private static void assertLanding(Activity ac, String url) {
        Intent landing = shadowOf(ac).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), landing.getComponent().getClassName());
        assertEquals(url, landing.getStringExtra("url"));
    }

    @Test
    public void playsCountsDownMutesTakesATapAndSkips() {
        DdSdkInterVideoAc ac = show();
        waitUntil("playing", ac.videoView::isPlaying);
        assertEquals("1", server.last(AdServer.INTER_VIDEO).param("ShowType"));
        // After 500 ms the countdown shows 9. For the first 5 s both the image and the skip button
        // stay hidden.
        advance(500);
        waitUntil("remaining seconds", () -> "9".contentEquals(ac.tvCountdown.getText()));
        assertEquals(View.GONE, ac.iv.getVisibility());
        assertEquals(View.GONE, ac.tvSkip.getVisibility());
        advance(5000);
        waitUntil("skip", () -> ac.tvSkip.getVisibility() == View.VISIBLE);
        // The show is reported once the skip appears, with stat Type 3 and iso ft 21.
        assertEquals("3", awaitRequests("/stat/inter-video", 1).get(0).param("Type"));
        assertEquals("21", awaitRequests("/iso/inter-video", 1).get(0).p.get("ft"));

        // The first click mutes (ic_sound_0) and the second unmutes. Constant states are compared
        // because each getDrawable call returns a new Drawable object.
        ac.ivMute.performClick();
        assertEquals(ac.getDrawable(R.mipmap.ic_sound_0).getConstantState(), ac.ivMute.getDrawable().getConstantState());
        ac.ivMute.performClick();
        assertEquals(ac.getDrawable(R.mipmap.ic_sound_1).getConstantState(), ac.ivMute.getDrawable().getConstantState());
        // The back key does nothing while the video is playing.
        ac.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ac.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ac.isFinishing());

        // A tap at (40, 60) pauses the video and opens the landing page. The iso click report
        // carries sign 3 and the tap position as mx "40.0" and my "60.0".
        tap(ac.videoView, 40, 60);
        assertFalse(ac.videoView.isPlaying());
        assertLanding(ac, server.url() + "/landing/inter-video");
        assertEquals("1", awaitRequests("/stat/inter-video", 2).get(1).param("Type"));
        AdServer.Hit click = awaitRequests("/iso/inter-video", 2).get(1);
        assertEquals(Arrays.asList("3", "40.0", "60.0"), Arrays.asList(click.p.get("sign"), click.p.get("mx"), click.p.get("my")));

        // Skipping sends iso sign 2, opens the landing page again and finishes the screen.
        ac.tvSkip.performClick();
        assertEquals("2", awaitRequests("/iso/inter-video", 3).get(2).p.get("sign"));
        assertLanding(ac, server.url() + "/landing/inter-video");
        assertTrue(ac.isFinishing());
        assertEquals(Arrays.asList("show", "show", "click", "skip"), events);
    }

    /**
     * Sends a down and an up event at the same time and position straight to the view, then idles
     * the main looper so that posted click handling runs before the caller's asserts.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aZeroCountdownReportsTheShowOnceTheVideoShows() {
        // With CountDown "0" the skip button appears almost at once. The test then waits for a
        // second callback entry and for the stat Type 3 show report.
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("CountDown", "0"));
        DdSdkInterVideoAc ac = show();
        waitUntil("playing", ac.videoView::isPlaying);
        advance(100);
        waitUntil("skip", () -> ac.tvSkip.getVisibility() == View.VISIBLE);
        advance(500);
        waitUntil("the show", () -> events.size() == 2);
        assertEquals("3", awaitRequests("/stat/inter-video", 1).get(0).param("Type"));
    }

    @Test
    public void skipWithoutJumpShowsTheEndScreenWithFeedbackAndClose() {
        // With JumpType 0 and FeedbackBut 1, skipping shows an end screen with close, image and
        // feedback instead of finishing. Closing then sends iso sign 2 and finishes the screen
        // without opening a landing page.
        server.ad(AdServer.INTER_VIDEO, a -> {
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
        });
        DdSdkInterVideoAc ac = show();
        waitUntil("playing", ac.videoView::isPlaying);

        ac.tvSkip.performClick();
        assertEquals(View.VISIBLE, ac.tvClose.getVisibility());
        assertEquals(View.VISIBLE, ac.iv2.getVisibility());
        assertFalse(ac.isFinishing());
        ac.tvFeedback.performClick();
        ac.getFragmentManager().executePendingTransactions();
        assertTrue(ac.getFragmentManager().findFragmentByTag("") instanceof DdSdkReportDialog);

        ac.tvClose.performClick();
        assertEquals("2", awaitRequests("/iso/inter-video", 1).get(0).p.get("sign"));
        assertEquals(null, shadowOf(ac).getNextStartedActivity());
        assertTrue(ac.isFinishing());
        assertEquals(Arrays.asList("show", "skip"), events);
    }

    @Test
    public void theEndOpensTheLandingAndFinishes() {
        // The ms query sets this clip's length so that running 2000 ms reaches its end, which
        // calls finishCountdown, opens the landing page and finishes the screen.
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("AdsVideoUrl", server.url() + "/video/inter-video.mp4?ms=2000"));
        DdSdkInterVideoAc ac = show();
        waitUntil("playing", ac.videoView::isPlaying);
        advance(2000);

        assertEquals(Arrays.asList("show", "finishCountdown"), events);
        assertLanding(ac, server.url() + "/landing/inter-video");
        assertTrue(ac.isFinishing());
    }

    @Test
    public void aFailingVideoOpensTheLandingAndReportsTheError() {
        // An unplayable video shows a toast with the same message it passes to error(), then opens
        // the landing page and finishes.
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("AdsVideoUrl", server.url() + "/none.mp4"));
        DdSdkInterVideoAc ac = show();
        waitUntil("error", () -> events.size() == 2);

        assertEquals("error 视频播放失败", events.get(1));
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
        assertLanding(ac, server.url() + "/landing/inter-video");
        assertTrue(ac.isFinishing());
    }

    @Test
    public void errorPathsCallErrorAndFinish() {
        // Each of the three server failures finishes its own screen, and the expected list fixes
        // the order of their messages.
        server.answer(AdServer.INTER_VIDEO, 500, "down");
        DdSdkInterVideoAc net = show();
        waitUntil("finish", net::isFinishing);
        server.answer(AdServer.INTER_VIDEO, "{\"Status\":4001,\"Info\":\"no ad\"}");
        DdSdkInterVideoAc status = show();
        waitUntil("finish", status::isFinishing);
        server.answer(AdServer.INTER_VIDEO, "{\"Status\":2001,\"Data\":[]}");
        DdSdkInterVideoAc data = show();
        waitUntil("finish", data::isFinishing);
        assertEquals(Arrays.asList("error 请求网络失败", "error 解析插屏视频数据失败", "error 解析插屏视频数据失败"), events);

        // reset() restores the normal ad, now with an empty video URL. That screen finishes after
        // a toast whose text starts with the given prefix.
        server.reset();
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("AdsVideoUrl", ""));
        DdSdkInterVideoAc noVideo = show();
        waitUntil("finish", noVideo::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取到融合广告"));
    }

    /** Runs the main looper's tasks one at a time until the screen finishes. */
    private static void runUntilFinishing(Activity ac) {
        // Runs at most one main-looper task per poll, so the check sees the screen as finishing as
        // soon as the task that set it has run, before the rest of the queue drains.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        waitWithoutRunning("the screen to finish", () -> {
            if (!main.isIdle()) {
                main.runOneTask();
            }
            return ac.isFinishing();
        });
    }

    private static void waitWithoutRunning(String what, BooleanSupplier condition) {
        // Polls every 2 ms on wall-clock time for up to 10 s and never runs looper tasks itself.
        // An interrupt fails the test as an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The iso reports' ft/sign, sorted (they arrive in any order). */
    private List<String> isoReports() {
        List<String> found = new ArrayList<>();
        // Waits for three iso hits first, so that the list is complete before it is sorted.
        for (AdServer.Hit hit : awaitRequests("/iso/inter-video", 3)) {
            found.add(hit.p.get("ft") + "/" + hit.p.get("sign"));
        }
        found.sort(null);
        return found;
    }

    @Test
    public void mintegralAndSigmobPlayThroughTheirStandIns() {
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("IsMTG", 1));
        // A Mintegral ad plays, is clicked and closes on its own. It sends the show, click and
        // close iso reports (21/null, 21/3, 21/2), and the screen finishes.
        DdSdkInterVideoAc mtg = show();
        assertEquals(Arrays.asList("21/2", "21/3", "21/null"), isoReports());
        assertTrue(mtg.isFinishing());

        server.reset();
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("IsSMB", 1));
        DdSdkInterVideoAc smb = show();
        // The close report is awaited without running further tasks, which shows it was sent by
        // tasks that had already run when the screen began finishing.
        runUntilFinishing(smb);
        waitWithoutRunning("the close report before the screen finished",
                () -> server.requests("/iso/inter-video").stream().anyMatch(h -> "2".equals(h.p.get("sign"))));
        assertEquals(Arrays.asList("21/2", "21/3", "21/null"), isoReports());
        assertTrue(smb.isFinishing());

        // Neither the Sigmob failure nor the Mintegral failure fires any callback. The events
        // check at the end also shows that the successful runs above fired none.
        WindAds.failWith = "no fill";
        DdSdkInterVideoAc smbFailed = show();
        waitUntil("finish", smbFailed::isFinishing);
        MIntegralSDK.failWith = "no fill";
        server.ad(AdServer.INTER_VIDEO, a -> a.addProperty("IsMTG", 1));
        DdSdkInterVideoAc mtgFailed = show();
        waitUntil("finish", mtgFailed::isFinishing);
        assertTrue(events.isEmpty());
    }
}
