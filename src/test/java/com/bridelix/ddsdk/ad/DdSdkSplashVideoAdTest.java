/*
 * Exercises the video splash in two steps. DdSdkSplashVideoAd.show only asks for an activity, so
 * start() takes that Intent off the host's shadow and builds DdSdkSplashVideoAc from it. The
 * activity then plays the video, counts down and sends the reports. Callbacks are logged per
 * start, as in the image splash test, and the base class's advance() moves time. Reports are found
 * by polling the server's hits with a predicate. Each built activity is kept so its timer can be
 * cancelled after the test.
 */
package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.stub.AdServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class DdSdkSplashVideoAdTest extends DdSdkTestBase {
    /**
     * Keeps every activity across all start() calls, since the error and branch tests start
     * several in one test.
     */
    private final List<DdSdkSplashVideoAc> started = new ArrayList<>();
    private List<String> events;
    private DdSdkSplashVideoAc ac;

    @After
    public void stopTimers() {
        for (DdSdkSplashVideoAc each : started) {
            each.timer.cancel();
        }
    }

    /** Starts the video splash as an app would, and the screen it asks for. */
    private void start() {
        List<String> mine = new ArrayList<>();
        events = mine;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // show() adds no views to the host. It only starts the screen that the next lines build.
        new DdSdkSplashVideoAd().show(host, new DdSdkSplashVideoAd.Callback() {
            public void error(String msg) { mine.add("error " + msg); }
            public void show() { mine.add("show"); }
            public void click() { mine.add("click"); }
            public void finishCountdown() { mine.add("finish"); }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The activity is built from the very Intent that show() produced, so it gets the same
        // extras a real launch would.
        ac = Robolectric.buildActivity(DdSdkSplashVideoAc.class, intent).setup().get();
        started.add(ac);
    }

    /** Plays past the 500 ms before isPlayOk and the 5 s countdown, until skip shows. */
    private void playPastTheCountdown() {
        // Waits until playback has begun so that the advance below is counted from the start of
        // play.
        waitUntil("play", () -> ac.videoView.isPlaying());
        advance(5500);
        waitUntil("skip", () -> ac.tvSkip.getVisibility() == View.VISIBLE);
    }

    /**
     * Waits for a hit matching the predicate and returns the first one. The wait guarantees that
     * get() succeeds.
     */
    private AdServer.Hit await(String path, Predicate<AdServer.Hit> which) {
        waitUntil(path, () -> server.requests(path).stream().anyMatch(which));
        return server.requests(path).stream().filter(which).findFirst().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(ac).getNextStartedActivity();
        // Returns null when nothing was started, which lets a test assert that no landing opened.
        // Joining class and "url" extra lets one equality check both.
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("url");
    }

    @Test
    public void playsReportsCountsDownAndEnds() {
        start();
        playPastTheCountdown();

        assertEquals(Arrays.asList("show"), events);
        assertEquals(View.GONE, ac.iv.getVisibility());
        // When skip first appears the counter shows "4". Another 5 s runs the countdown out, gives
        // "finish" and finishes the activity.
        assertEquals("4", ac.tvCountdown.getText().toString());
        assertEquals("3", awaitRequests("/stat/splash-video", 1).get(0).param("Type"));
        // The video splash reports with ft "25" on its own iso URL.
        assertEquals("25", awaitRequests("/iso/splash-video", 1).get(0).p.get("ft"));
        advance(5000);
        assertEquals(Arrays.asList("show", "finish"), events);
        assertTrue(ac.isFinishing());
    }

    @Test
    public void muteClickAndSkip() {
        start();
        playPastTheCountdown();
        ac.ivMute.performClick();
        // Tapping the mute icon flips model.isMute.
        assertTrue(ac.model.isMute);

        ac.videoView.performClick();
        // Tapping the video pauses it and opens the landing in WebViewAc, with the click reported
        // both to the stat URL (Type 1) and to the iso URL (sign 3).
        assertFalse(ac.videoView.isPlaying());
        assertEquals(Arrays.asList("show", "click"), events);
        String landing = WebViewAc.class.getName() + " " + server.url() + "/landing/splash-video";
        assertEquals(landing, nextStarted());
        await("/stat/splash-video", h -> "1".equals(h.param("Type")));
        assertEquals("25", await("/iso/splash-video", h -> "3".equals(h.p.get("sign"))).p.get("ft"));

        ac.tvSkip.performClick();
        assertEquals(Arrays.asList("show", "click", "finish"), events);
        // Skipping also opens the landing a second time before the activity finishes.
        assertEquals(landing, nextStarted()); // JumpType 1
        assertTrue(ac.isFinishing());
        await("/iso/splash-video", h -> "2".equals(h.p.get("sign")));
    }

    @Test
    public void skipWithFeedbackShowsCloseAndFeedback() {
        server.ad(AdServer.SPLASH_VIDEO, a -> {
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
        });
        start();
        playPastTheCountdown();
        ac.tvSkip.performClick();

        // With JumpType 0 and FeedbackBut 1, skipping pauses the video and shows iv2 instead of
        // ending. Only tvClose finishes, and it opens no landing.
        assertEquals(View.VISIBLE, ac.iv2.getVisibility());
        assertFalse(ac.videoView.isPlaying());
        ac.tvFeedback.performClick();
        ac.getFragmentManager().executePendingTransactions();
        assertTrue(ac.getFragmentManager().getFragments().get(0) instanceof DdSdkReportDialog);
        ac.tvClose.performClick();
        assertEquals(Arrays.asList("show", "finish"), events);
        assertNull(nextStarted());
        assertTrue(ac.isFinishing());
        await("/iso/splash-video", h -> "2".equals(h.p.get("sign")));
    }

    @Test
    public void errorsGoToTheCallbackAndFinish() {
        // A failed ad answer ends the activity with just the error callback. The base class's ad
        // server sends the 4004 status.
        server.answer(AdServer.SPLASH_VIDEO, "{\"Status\":4004,\"Info\":\"no ad\"}");
        start();
        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("error 解析开屏视频数据失败"), events);

        server.answer(AdServer.SPLASH_VIDEO, 500, "down");
        start();
        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("error 请求网络失败"), events);

        server.reset();
        // A video URL that does not play still fires "show" first, then the error. The landing is
        // opened anyway.
        server.ad(AdServer.SPLASH_VIDEO, a -> a.addProperty("AdsVideoUrl", server.url() + "/none.mp4"));
        start();
        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("show", "error 视频播放失败"), events);
        assertEquals(WebViewAc.class.getName() + " " + server.url() + "/landing/splash-video", nextStarted());
    }

    @Test
    public void mintegralAndSigmobBranchesPlayThroughTheInterstitialVideoWithType25() {
        // Both branches run in one test. The reset at the top of each pass leaves only that
        // branch's flag set.
        for (String branch : new String[]{"IsMTG", "IsSMB"}) {
            server.reset();
            server.ad(AdServer.SPLASH_VIDEO, a -> a.addProperty(branch, 1));
            start();
            // The branch closes by itself, reporting a close (sign 2) and a click (sign 3) with ft
            // "25", plus a Type 3 show report.
            await("/iso/splash-video", h -> "2".equals(h.p.get("sign"))); // the close
            assertTrue(ac.isFinishing());
            assertEquals("25", await("/iso/splash-video", h -> "3".equals(h.p.get("sign"))).p.get("ft"));
            await("/stat/splash-video", h -> "3".equals(h.param("Type")));
        }
    }
}
