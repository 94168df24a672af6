/*
 * Drives DdSdkFlowVideoAd inside a Robolectric activity against the test AdServer, and records
 * what the callback reports in the fields below. Each test calls ask(), which requests the feed
 * video and waits for either a view or a new error. The test then checks the ad's own views, the
 * stat and iso requests the server received, and the intents the activity started. The cases are
 * muted playback with a click-through, each error path, and ads flagged IsMTG, which are served
 * through MIntegralSDK.
 */
package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.stub.AdServer;
import com.mintegral.msdk.MIntegralSDK;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DdSdkFlowVideoAdTest extends DdSdkTestBase {
    private Activity ac;
    private final DdSdkFlowVideoAd ad = new DdSdkFlowVideoAd();
    private final List<String> errors = new ArrayList<>();
    private View view;
    private int shows;

    /**
     * The callback is the only way the tests see results: it stores the last view, appends each
     * error message in arrival order, and counts show() calls.
     */
    private final DdSdkFlowVideoAd.FlowVideoCallback callback = new DdSdkFlowVideoAd.FlowVideoCallback() {
        public void error(String msg) { errors.add(msg); }
        public void getFlowView(View v) { view = v; }
        public void show() { shows++; }
    };

    @Before
    public void activity() {
        ac = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The error count is taken before the call so that an error left over from an earlier ask()
     * cannot end this wait. The wait ends when a view appears or a new error arrives, so view must
     * be null beforehand for an expected failure to be waited on.
     */
    private void ask() {
        int before = errors.size();
        ad.getFlowVideoView(ac, callback);
        waitUntil("the feed video", () -> view != null || errors.size() > before);
    }

    /**
     * Compares by the resource id the mute icon's drawable was created from, so the result can be
     * checked against R.mipmap ids.
     */
    private int icon() {
        return shadowOf(ad.ivMute.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsMutedReportsAndOpensTheLanding() {
        ask();
        assertEquals("Title of flow-video", ((TextView) view.findViewById(R.id.tv1)).getText().toString());
        assertEquals("1", server.last(AdServer.FLOW_VIDEO).param("AdsNumber"));
        // The waits for reports and playback below all come after the view is attached to the
        // screen.
        ac.setContentView(view);

        // The first stat report carries Type 7. The click later adds a second report with Type 6.
        assertEquals("7", awaitRequests("/stat/flow-video", 1).get(0).param("Type"));
        awaitRequests("/iso/flow-video", 1);
        waitUntil("the video playing", ad.videoView::isPlaying);
        // After 600 ms of playback the cover image is hidden and show() has fired exactly once.
        advance(600);
        assertEquals(View.GONE, ad.ivVideoImg.getVisibility());
        assertEquals(1, shows);

        // Sound starts muted with icon ic_sound_0, and each click toggles both isMute and the
        // icon.
        assertTrue(ad.isMute);
        assertEquals(R.mipmap.ic_sound_0, icon());
        ad.ivMute.performClick();
        assertFalse(ad.isMute);
        assertEquals(R.mipmap.ic_sound_1, icon());
        ad.ivMute.performClick();
        assertTrue(ad.isMute);

        view.performClick();
        assertEquals("6", awaitRequests("/stat/flow-video", 2).get(1).param("Type"));
        Intent landing = shadowOf(ac).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), landing.getComponent().getClassName());
        assertEquals(server.url() + "/landing/flow-video", landing.getStringExtra("url"));

        // release() leaves the player stopped.
        ad.release();
        assertFalse(ad.videoView.isPlaying());
    }

    @Test
    public void theErrorsReachTheCallback() {
        // There are four failures in turn: HTTP 500, a refused Status, an empty Data list, and a
        // video URL that cannot be played. reset() clears the queued answers so the last ad is
        // served normally, with only AdsVideoUrl changed.
        server.answer(AdServer.FLOW_VIDEO, 500, "down");
        ask();
        server.answer(AdServer.FLOW_VIDEO, "{\"Status\":4001,\"Info\":\"no ad\"}");
        ask();
        server.answer(AdServer.FLOW_VIDEO, "{\"Status\":2001,\"Info\":\"ok\",\"Data\":[]}");
        ask();
        server.reset();
        server.ad(AdServer.FLOW_VIDEO, a -> a.addProperty("AdsVideoUrl", server.url() + "/gone.mp4"));
        ask();
        ac.setContentView(view);
        // The playback error arrives only after the view is attached and the player has tried the
        // URL, so the test waits for the fourth message.
        waitUntil("the video error", () -> errors.size() == 4);
        ad.release();
        assertEquals("[请求网络失败, 解析信息流视频数据失败, 解析信息流视频数据失败, 视频播放失败]", errors.toString());
        // After a playback error the cover image stays visible.
        assertEquals(View.VISIBLE, ad.ivVideoImg.getVisibility());
    }

    @Test
    public void mintegralAdsGoThroughTheMintegralStandIn() {
        server.ad(AdServer.FLOW_VIDEO, a -> a.addProperty("IsMTG", 1));
        ask();
        // The Mintegral view carries the placement and unit ids in its content description and is
        // 540 px tall.
        assertEquals("Mintegral mtg-place-flow-video/mtg-unit-flow-video", view.getContentDescription());
        assertEquals(540, view.getLayoutParams().height);
        List<AdServer.Hit> stats = awaitRequests("/stat/flow-video", 2);
        // the impression (7) and the click (6) go out at once, in either order
        assertEquals(Arrays.asList("6", "7"), stats.stream().map(h -> h.param("Type")).sorted().collect(Collectors.toList()));

        // failWith makes the next Mintegral load fail, and its message reaches error() unchanged.
        // view is cleared so that ask() waits for that error instead of returning at once on the
        // old view.
        MIntegralSDK.failWith = "no fill";
        view = null;
        ask();
        assertEquals(Arrays.asList("no fill"), errors);
    }
}
