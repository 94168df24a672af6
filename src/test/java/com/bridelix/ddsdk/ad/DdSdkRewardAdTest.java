/*
 * Tests DdSdkRewardAd, which starts DdSdkRewardAc from a host activity. show() builds that screen
 * from the started intent and logs each callback name in order, and @After destroys every screen
 * and clears the closeEarly flags. finishCountdown, which stands for the reward, comes only when
 * the video plays to its end. A skip, a close from the end screen, or an early close from
 * Mintegral or Sigmob gives close instead. The error cases check that the screen finishes with the
 * matching message.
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
import com.bridelix.ddsdk.activity.DdSdkRewardAc;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.stub.AdServer;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DdSdkRewardAdTest extends DdSdkTestBase {
    private final List<String> events = new ArrayList<>();
    /**
     * Holds every screen opened in a test so that each one is destroyed afterwards, even one that
     * has already finished.
     */
    private final List<ActivityController<DdSdkRewardAc>> screens = new ArrayList<>();

    /** Shows the reward ad from a host screen as the app does, and opens the screen it starts. */
    private DdSdkRewardAc show() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DdSdkRewardAd().show(host, new DdSdkRewardAd.Callback() {
            public void error(String msg) {
                events.add("error " + msg);
            }

            public void show() {
                events.add("show");
            }

            public void click() {
                events.add("click");
            }

            public void finishCountdown() {
                events.add("finishCountdown");
            }

            public void close() {
                events.add("close");
            }
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        screens.add(Robolectric.buildActivity(DdSdkRewardAc.class, started).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Starts the video and plays it past the countdown (5 s of 10), until the skip shows. */
    private DdSdkRewardAc playPastCountdown() {
        DdSdkRewardAc ac = show();
        waitUntil("the video to play", ac.videoView::isPlaying);
        assertEquals(View.GONE, ac.tvSkip.getVisibility());
        // 5500 ms passes the 5 s mark at which the skip button appears.
        advance(5500);
        waitUntil("the skip", () -> ac.tvSkip.getVisibility() == View.VISIBLE);
        return ac;
    }

    /**
     * Clearing closeEarly makes later tests watch the Mintegral and Sigmob videos through to the
     * end again.
     */
    @After
    public void closeScreen() {
        screens.forEach(screen -> screen.pause().stop().destroy());
        MTGRewardVideoHandler.closeEarly = false;
        WindRewardedVideoAd.closeEarly = false;
    }

    @Test
    public void aVideoWatchedToItsEndIsRewarded() {
        DdSdkRewardAc ac = playPastCountdown();

        // The show sends the ad's Parameter in the stat report and ft 24 in the iso report. At 5.5
        // s of 10 the countdown reads 4.
        assertEquals("param-reward", awaitRequests("/stat/reward", 1).get(0).param("Parameter"));
        assertEquals("24", awaitRequests("/iso/reward", 1).get(0).p.get("ft"));
        assertEquals("4", ac.tvCountdown.getText().toString());
        ac.ivMute.performClick();
        assertTrue(ac.model.isMute);
        // Another 4500 ms reaches the video's end, which gives finishCountdown and finishes the
        // screen. Muting beforehand does not affect this.
        advance(4500);

        assertEquals(Arrays.asList("show", "finishCountdown"), events);
        assertTrue(ac.isFinishing());
    }

    @Test
    public void aTapOpensTheLandingAndAnEarlyCloseIsNoReward() {
        DdSdkRewardAc ac = playPastCountdown();
        // A tap opens WebViewAc and sends stat Type 1. Skipping before the end then gives close
        // rather than finishCountdown, together with iso sign 2.
        ac.videoView.performClick();
        assertEquals(WebViewAc.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        ac.tvSkip.performClick();

        assertEquals(Arrays.asList("show", "click", "close"), events);
        assertEquals("1", awaitRequests("/stat/reward", 2).get(1).param("Type"));
        waitUntil("the close report", () -> server.requests("/iso/reward").stream()
                .anyMatch(hit -> "2".equals(hit.p.get("sign"))));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void withFeedbackTheSkipShowsAnEndScreenWhoseCloseIsNoReward() {
        // With JumpType 0 and FeedbackBut 1, the skip stops playback and shows an end screen with
        // feedback. Closing it gives close, opens no landing page and finishes the screen.
        server.ad(AdServer.REWARD, a -> {
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
        });
        DdSdkRewardAc ac = playPastCountdown();
        ac.tvSkip.performClick();
        assertEquals(View.VISIBLE, ac.tvFeedback.getVisibility());
        assertFalse(ac.videoView.isPlaying());
        ac.tvClose.performClick();

        assertEquals(Arrays.asList("show", "close"), events);
        assertNull(shadowOf(ac).getNextStartedActivity());
        assertTrue(ac.isFinishing());
    }

    @Test
    public void aRefusedStatusIsAnError() {
        server.answer(AdServer.REWARD, "{\"Status\":4001,\"Info\":\"no ad\"}");
        DdSdkRewardAc ac = show();

        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("error 解析激励数据失败"), events);
    }

    @Test
    public void aNetworkFailureIsAnError() {
        server.answer(AdServer.REWARD, 500, "down");
        DdSdkRewardAc ac = show();

        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("error 请求网络失败"), events);
    }

    @Test
    public void aFailedVideoIsAnError() {
        server.ad(AdServer.REWARD, a -> a.addProperty("AdsVideoUrl", server.url() + "/missing.mp4"));
        DdSdkRewardAc ac = show();

        waitUntil("finish", ac::isFinishing);
        // A failed video comes after the show, so show() has already fired before error().
        assertEquals(Arrays.asList("show", "error 视频播放失败"), events);
    }

    @Test
    public void mintegralRewardsAWatchedVideoOnlyAndReportsIt() {
        // A Mintegral video that is watched through gives show, click and finishCountdown, with
        // two stat reports. closeEarly changes the last event to close, and a load failure becomes
        // an error with the failure message appended.
        server.ad(AdServer.REWARD, a -> a.addProperty("IsMTG", 1));
        DdSdkRewardAc ac = show();
        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("show", "click", "finishCountdown"), events);
        assertEquals(2, awaitRequests("/stat/reward", 2).size());

        events.clear();
        MTGRewardVideoHandler.closeEarly = true;
        DdSdkRewardAc early = show();
        waitUntil("finish", early::isFinishing);
        assertEquals(Arrays.asList("show", "click", "close"), events);

        events.clear();
        MIntegralSDK.failWith = "no fill";
        DdSdkRewardAc failed = show();
        waitUntil("finish", failed::isFinishing);
        assertEquals(Arrays.asList("error 视频播放失败: no fill"), events);
    }

    @Test
    public void sigmobRewardsAWatchedVideoOnlyAndReportsIt() {
        // Sigmob follows the same rules as Mintegral: a full watch gives finishCountdown,
        // closeEarly gives close, and a load failure becomes an error with the message appended.
        server.ad(AdServer.REWARD, a -> a.addProperty("IsSMB", 1));
        DdSdkRewardAc ac = show();
        waitUntil("finish", ac::isFinishing);
        assertEquals(Arrays.asList("show", "click", "finishCountdown"), events);
        assertEquals(2, awaitRequests("/stat/reward", 2).size());

        events.clear();
        WindRewardedVideoAd.closeEarly = true;
        DdSdkRewardAc early = show();
        waitUntil("finish", early::isFinishing);
        assertEquals(Arrays.asList("show", "click", "close"), events);

        events.clear();
        WindAds.failWith = "no fill";
        DdSdkRewardAc failed = show();
        waitUntil("finish", failed::isFinishing);
        assertEquals(Arrays.asList("error 视频播放失败: no fill"), events);
    }
}
