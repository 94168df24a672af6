package com.bridelix.ddsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bridelix.ddsdk.DdSdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WebViewAcTest extends DdSdkTestBase {

    private WebViewAc open(String url, Boolean isNeed2Request) {
        Intent intent = new Intent(app, WebViewAc.class).putExtra("url", url);
        if (isNeed2Request != null) {
            intent.putExtra("isNeed2Request", isNeed2Request);
        }
        return Robolectric.buildActivity(WebViewAc.class, intent).setup().get();
    }

    @Test
    public void opensTheUrlExtra() {
        WebViewAc ac = open(server.url() + "/page/inter-video.html", false);

        assertEquals(server.url() + "/page/inter-video.html", shadowOf(ac.webView).getLastLoadedUrl());
        assertTrue(server.requests("/").isEmpty());
    }

    @Test
    public void firstFetchesTheTargetAndLoadsAPage() {
        WebViewAc ac = open(server.url() + "/landing/splash", null);

        waitUntil("the target page", () -> shadowOf(ac.webView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/page/splash.html", shadowOf(ac.webView).getLastLoadedUrl());
        assertEquals("GET", server.last("/landing/splash").method);
    }

    @Test
    public void downloadsAnApkTargetAndOpensTheInstaller() {
        server.answer("/landing/flow", server.url() + "/app/flow.apk");
        File apk = new File(app.getExternalFilesDir("apk"), "flow.apk");

        WebViewAc ac = open(server.url() + "/landing/flow", true);

        waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("开始下载…", ShadowToast.getTextOfLatestToast());
        assertTrue(ac.isFinishing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("flow.apk", install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void opensAnyOtherTargetAsAnAppScheme() {
        server.answer("/landing/reward", "shopapp://item?id=7");

        WebViewAc ac = open(server.url() + "/landing/reward", true);

        waitUntil("finish", ac::isFinishing);
        Intent started = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("shopapp://item?id=7"), started.getData());
    }
}
