package com.bridelix.ddsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.stub.AdServer;
import com.mintegral.msdk.MIntegralSDK;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DdSdkFlowAdTest extends DdSdkTestBase {
    private Activity ac;
    private final List<String> errors = new ArrayList<>();
    private List<View> views;
    private int shows, clicks;

    private final DdSdkFlowAd.FlowCallback callback = new DdSdkFlowAd.FlowCallback() {
        public void error(String error) { errors.add(error); }
        public void getFlowViews(List<View> v) { views = new ArrayList<>(v); }
        public void click() { clicks++; }
        public void show() { shows++; }
    };

    @Before
    public void activity() {
        ac = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private List<View> ask(DdSdkFlowAd ad, int type, int count) {
        views = null;
        int before = errors.size();
        ad.getFlowViews(ac, type, count, callback);
        waitUntil("the feed views", () -> views != null || errors.size() > before);
        return views;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTypeFillsItsOwnLayoutFromTheAds() {
        String[][] expected = {{"1", "Title of flow-1", "Ads flow-1"}, {"3", "Ads flow-1", "Title of flow-1"},
                {"22", "Ads flow-1", "(Title of flow-1)"}, {"4", "Title of flow-1"}, {"6", "Title of flow-1"},
                {"62", "Title of flow-1"}};
        for (String[] e : expected) {
            View item = ask(new DdSdkFlowAd(), Integer.parseInt(e[0]), 2).get(1);
            assertEquals(e[0], 2, views.size());
            assertEquals(e[0], e[1], text(item, R.id.tv1));
            if (e.length > 2) assertEquals(e[0], e[2], text(item, R.id.tv2));
            assertEquals(e[0], "2", server.last(AdServer.FLOW).param("AdsNumber"));
        }
        View item = ask(new DdSdkFlowAd(), 1, 1).get(0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.ivLogo).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.ivReport).getVisibility());
        awaitRequests("/img/flow.png", 1);

        ViewGroup lin = ask(new DdSdkFlowAd(), 23, 3).get(0).findViewById(R.id.lin);
        assertEquals(1, views.size());
        assertEquals(3, lin.getChildCount());
        assertEquals("Ads flow-2", text(lin.getChildAt(2), R.id.tv1));
        ac.setContentView(views.get(0));
        awaitRequests("/stat/flow", 3);
        assertEquals(1, shows);

        assertEquals(2, ask(new DdSdkFlowAd(), 5, 2).size());
        assertEquals("信息流类型设置错误", ((TextView) views.get(1)).getText().toString());
    }

    @Test
    public void reportsTheShowOnScreenAndTheClickOnceAndOpensTheLanding() throws Exception {
        server.ad(AdServer.FLOW, a -> {
            a.addProperty("JumpType", 0);
            a.addProperty("FeedbackBut", 1);
            a.addProperty("IsadShow", "0");
        });
        View item = ask(new DdSdkFlowAd(), 1, 1).get(0);
        assertEquals(View.GONE, item.findViewById(R.id.ivLogo).getVisibility());
        ac.setContentView(item);

        assertEquals("7", awaitRequests("/stat/flow", 1).get(0).param("Type"));
        awaitRequests("/iso/flow", 1);
        assertEquals(1, shows);

        item.performClick();
        item.performClick();
        assertEquals("6", awaitRequests("/stat/flow", 2).get(1).param("Type"));
        for (int i = 0; i < 2; i++) {
            Intent landing = shadowOf(ac).getNextStartedActivity();
            assertEquals(WebViewAc.class.getName(), landing.getComponent().getClassName());
            assertEquals(server.url() + "/landing/flow", landing.getStringExtra("url"));
        }
        Thread.sleep(300);
        waitUntil("late reports", () -> true);
        assertEquals(2, server.requests("/stat/flow").size());

        View report = item.findViewById(R.id.ivReport);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        ac.getFragmentManager().executePendingTransactions();
        assertTrue(ac.getFragmentManager().getFragments().get(0) instanceof DdSdkReportDialog);
        assertEquals(View.GONE, report.getVisibility());
    }

    @Test
    public void opensTheBrowserOrDownloadsByTheLandingsKind() {
        server.ad(AdServer.FLOW, a -> a.addProperty("IsopenWeb", "0"));
        ask(new DdSdkFlowAd(), 4, 1).get(0).performClick();
        Intent browser = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/landing/flow", browser.getDataString());

        server.reset();
        server.ad(AdServer.FLOW, a -> a.addProperty("AdsUrl", server.url() + "/app/flow.apk"));
        ask(new DdSdkFlowAd(), 4, 1).get(0).performClick();
        assertEquals("开始下载…", ShadowToast.getTextOfLatestToast());
        awaitRequests("/app/flow.apk", 1);
        awaitRequests("/stat/flow", 1);
    }

    @Test
    public void aSecondCallOnTheSameAdHandsBackViewsAgain() {
        DdSdkFlowAd ad = new DdSdkFlowAd();
        List<View> first = ask(ad, 22, 2);
        List<View> second = ask(ad, 22, 2);
        assertEquals(2, second.size());
        assertTrue(second.get(0) != first.get(0));
        assertEquals("Ads flow-1", text(second.get(1), R.id.tv1));
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void showTimersOfAdsNeverShownEndWithTheScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ac = screen.get();
        long before = timerThreads();
        ask(new DdSdkFlowAd(), 1, 2);
        ask(new DdSdkFlowAd(), 23, 1);
        screen.pause().stop().destroy();
        waitUntil("the show timers to end", () -> timerThreads() <= before);
        assertEquals(0, shows);
    }

    @Test
    public void theErrorsReachTheCallback() {
        server.answer(AdServer.FLOW, 500, "down");
        ask(new DdSdkFlowAd(), 1, 1);
        server.answer(AdServer.FLOW, "{\"Status\":4001,\"Info\":\"no ad\"}");
        ask(new DdSdkFlowAd(), 1, 1);
        server.answer(AdServer.FLOW, "{\"Status\":2001,\"Info\":\"ok\",\"Data\":{}}");
        ask(new DdSdkFlowAd(), 1, 1);
        assertEquals("[请求网络失败, 解析信息流数据失败, 解析信息流数据失败]", errors.toString());
    }

    @Test
    public void mintegralAdsGoThroughTheMintegralStandIn() {
        server.ad(AdServer.FLOW, a -> a.addProperty("IsMTG", 1));
        ViewGroup fl = ask(new DdSdkFlowAd(), 6, 1).get(0).findViewById(R.id.fl);
        waitUntil("the Mintegral view", () -> fl.getChildCount() == 1);
        assertEquals("Mintegral mtg-place-flow/mtg-unit-flow", fl.getChildAt(0).getContentDescription());
        assertEquals(200, fl.getChildAt(0).getLayoutParams().height);
        List<AdServer.Hit> stats = awaitRequests("/stat/flow", 2);
        // the impression (7) and the click (6) go out at once, in either order
        assertEquals(Arrays.asList("6", "7"), stats.stream().map(h -> h.param("Type")).sorted().collect(Collectors.toList()));
        assertEquals(1, shows);
        assertEquals(1, clicks);

        MIntegralSDK.failWith = "no fill";
        ask(new DdSdkFlowAd(), 6, 1);
        waitUntil("the Mintegral error", () -> !errors.isEmpty());
        assertEquals("[no fill]", errors.toString());
    }
}
