package com.bridelix.ddsdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.stub.AdServer;
import com.king.app.updater.constant.Constants;
import com.king.app.updater.service.DownloadService;
import com.mintegral.msdk.MIntegralSDK;
import com.sigmob.windad.WindAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the SDK's tests: the ad-server stand-in runs (ddsdk.host points at it before NetRequest loads), with
 * default answers and no requests recorded; the Mintegral and Sigmob stand-ins fill; the SDK is initialised.
 * Robolectric neither starts nor binds services, so the tests do the host's part for the APK downloader's service.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DdSdkTestBase {
    protected AdServer server;
    protected Application app;

    @Before
    public void startAdServerAndInitSdk() {
        server = AdServer.start();
        server.reset();
        MIntegralSDK.failWith = null;
        WindAds.failWith = null;
        app = RuntimeEnvironment.getApplication();
        DdSdkHelper.init(app, true);
        DownloadService downloads = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), downloads.onBind(null));
    }

    /**
     * Runs main-looper work (OkGo, Glide and the SDK stand-ins answer there), and the downloader's service for each
     * start asked of it, until the condition holds, 10 s at most.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            Application app = RuntimeEnvironment.getApplication();
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                if (start.hasExtra(Constants.KEY_UPDATE_CONFIG)) { // a bound service is in this list too
                    Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until count requests whose path contains pathPart reached the server, and returns them all. */
    protected List<AdServer.Hit> awaitRequests(String pathPart, int count) {
        waitUntil(count + " requests to " + pathPart + " (have " + server.requests("") + ")",
                () -> server.requests(pathPart).size() >= count);
        return server.requests(pathPart);
    }

    /** Moves the main looper's clock on (the video player stand-in plays on it), running what falls due. */
    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
