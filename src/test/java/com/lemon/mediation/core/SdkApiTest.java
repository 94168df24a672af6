/*
 * Runs SdkApi.sdkReport against a local MediationServer started for each test. The base URL is
 * passed through a system property, and a test can repoint it at a closed port, a silent socket or
 * another HttpServer. report() gets the callback by idling the main looper until it fires, and
 * returns it as "ok …" or "error …". The tests check the query and body the server recorded, the
 * message for each kind of failure, and the cookie saved in the "cookieData" preferences and sent
 * back on the next request.
 */
package com.lemon.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.lemon.mediation.core.enum_.ReportLocationType;
import com.lemon.mediation.core.net.RetrofitUtil;
import com.lemon.mediation.core.net.SdkApi;
import com.lemon.mediation.stub.MediationServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

/** L1 (reports and their error paths) and L3 (cookies and headers), against the mediation server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
    private static final String BASE_URL = "mediation.baseUrl";
    private final Application app = RuntimeEnvironment.getApplication();
    private MediationServer server;

    @Before
    public void setUp() throws IOException {
        RetrofitUtil.mContext = app;      // the caller does this at its start
        RetrofitUtil.mHttpMethods = null; // a new process: the client is built once, from this test's context
        // The app id and key must match the ones the server is started with. A mismatched key is
        // how the token-check failure is triggered.
        SpKit.setmAppId("app-1");
        SpKit.setmAppKey("key-1");
        server = new MediationServer("app-1", "key-1").start();
        // Set only after start(), because the server's address is known only then.
        System.setProperty(BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that a later test never inherits a URL pointed at a closed or silent socket.
        System.clearProperty(BASE_URL);
    }

    /** One report; waits (bounded) for its callback, running the main looper that Rx delivers on. */
    private static String report(int type, int sdkId) throws InterruptedException {
        // An array so the anonymous callback can write a result that the loop below reads.
        final String[] result = new String[1];
        SdkApi.sdkReport(type, sdkId, new SdkApi.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                result[0] = "ok " + data;
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        });
        // Caps the wait at 20 s, after which the assertion fails with "no callback" instead of
        // hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            // Runs tasks queued on the main looper, where the callback is delivered. The short
            // sleep gives the network thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result[0]);
        return result[0];
    }

    @Test
    public void reportReachesTheServerAndGivesItsData() throws Exception {
        // The Click type arrives as t=2 in the query, and the server echoes sdkId, t and the
        // device model in its data.
        assertEquals("ok sdkId=3,t=2,model=" + Build.MODEL, report(ReportLocationType.Click.getType(), 3));

        MediationServer.Report got = server.reports().get(0);
        assertEquals("2", got.query.get("t"));
        assertEquals("app-1", got.body.get("appId").getAsString());
        assertEquals(1, got.body.get("osType").getAsInt());
        assertEquals(Build.VERSION.RELEASE, got.body.get("osv").getAsString());
    }

    @Test
    public void eachFailureGivesItsOwnMessage() throws Exception {
        SpKit.setmAppKey("another-key");
        assertEquals("error apiToken 校验失败", report(1, 3));
        // Restores the key at once so that the later failure cases reach their own errors rather
        // than the token check.
        SpKit.setmAppKey("key-1");

        // a host the JDK refuses to look up (no name server is asked)
        System.setProperty(BASE_URL, "http://1.2.3.0x4");
        assertEquals("error 网络异常", report(1, 3));

        // The socket is closed when this block ends, leaving a port on which nothing listens, so
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(BASE_URL, "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertEquals("error 服务器连接异常", report(1, 3));

        // takes the connection into its backlog and never answers: the 5 s read timeout
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(BASE_URL, "http://127.0.0.1:" + silent.getLocalPort());
            assertEquals("error 网络连接超时", report(1, 3));
        }

        // "data" as an object where a string belongs
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] json = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"sdkId\":3}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        other.start();
        // finally stops the extra server even when the assertion fails.
        try {
            System.setProperty(BASE_URL, "http://127.0.0.1:" + other.getAddress().getPort());
            assertEquals("error json 结构错误", report(1, 3));
        } finally {
            other.stop(0);
        }
    }

    @Test
    public void cookieFromTheServerGoesBackAndEveryRequestIsIntercepted() throws Exception {
        // The first report receives the server's session cookie, which is saved as a string set.
        report(1, 3);
        Set<String> saved = app.getSharedPreferences("cookieData", Context.MODE_PRIVATE).getStringSet("cookie", null);
        assertNotNull(saved);
        // Keeps only the name=value part before any cookie attributes, the form in which it is
        // sent back.
        String cookie = saved.iterator().next().split(";")[0];
        assertTrue(cookie, cookie.startsWith(MediationServer.SESSION_COOKIE + "="));

        report(14, 3);
        List<MediationServer.Report> got = server.reports();
        assertEquals(2, got.size());
        // The first request carries no cookie. The second sends exactly the saved one.
        assertNull(got.get(0).headers.getFirst("Cookie"));
        assertEquals(cookie, got.get(1).headers.getFirst("Cookie"));
        for (MediationServer.Report r : got) {
            assertEquals("application/json", r.headers.getFirst("Accept"));
            assertTrue(r.headers.getFirst("User-Agent").startsWith(app.getPackageName()));
        }
        // The logging interceptor writes one "<-- 200" line per response under the RetrofitUtil
        // tag, so two reports give two lines.
        long logged = ShadowLog.getLogsForTag("RetrofitUtil").stream()
                .filter(l -> l.msg.startsWith("<-- 200 ") && l.msg.contains("/ad/sdkreport")).count();
        assertEquals(2, logged);
    }
}
