/*
 * Calls DdSdkReportModel's static report methods directly, with URLs on the local server, and
 * checks what arrives. Show and click reports reach the stat URL as plain parameters with a Type
 * and a CheckKey. Click and close also send a report to an iso URL whose fields are read through
 * Hit.p rather than param(). Quality reports first arrive with their fields in p. When the server
 * answers 4004 or fails, they are sent again as plain parameters with binC "1".
 */
package com.bridelix.ddsdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.stub.AdServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class DdSdkReportModelTest extends DdSdkTestBase {

    @Test
    public void showAndFlowShowSendTheirTypeWithTheCheckKey() {
        DdSdkReportModel.reportShow(server.url() + "/stat/splash", "param-splash");
        DdSdkReportModel.reportFlowShow(server.url() + "/stat/flow", "param-flow");

        AdServer.Hit show = awaitRequests("/stat/splash", 1).get(0);
        assertEquals("3", show.param("Type"));
        assertEquals("param-splash", show.param("Parameter"));
        // The CheckKey depends on both parameter and type, so the flow show below carries a
        // different key.
        assertEquals("90a36371545ca7e593512608a5d9c8d7", show.param("CheckKey")); // md5(salt + parameter + type)
        AdServer.Hit flowShow = awaitRequests("/stat/flow", 1).get(0);
        assertEquals("7", flowShow.param("Type"));
        assertEquals("bce3268507287559767b4b8259bd3751", flowShow.param("CheckKey"));
    }

    @Test
    public void clickAndFlowClickAlsoSendTheEncryptedClick() {
        // The six numbers after the ad id arrive as l, t, mx, my, w and h, in that order, as the
        // joined string below shows.
        DdSdkReportModel.reportClick(server.url() + "/stat/splash", "param-splash", server.url() + "/iso/splash",
                "18", "ad-splash", 1, 2, 3.5f, 4.5f, 5, 6);
        DdSdkReportModel.reportFlowClick(server.url() + "/stat/flow", "param-flow", server.url() + "/iso/flow",
                "19", "ad-flow", 0, 0, 0, 0, 0, 0);

        AdServer.Hit click = awaitRequests("/stat/splash", 1).get(0);
        assertEquals("1", click.param("Type"));
        assertEquals("2cf188142c9f55546e9056197c4b9621", click.param("CheckKey"));
        Map<String, String> p = awaitRequests("/iso/splash", 1).get(0).p;
        assertEquals("YOUR_APP_ID", p.get("appid"));
        assertEquals("18", p.get("ft"));
        assertEquals("ad-splash", p.get("adsID"));
        // Integers stay bare while floats keep their fraction, for example 3.5. Sign "3" marks a
        // click.
        assertEquals("1 2 3.5 4.5 5 6 3", p.get("l") + " " + p.get("t") + " " + p.get("mx") + " " + p.get("my")
                + " " + p.get("w") + " " + p.get("h") + " " + p.get("sign"));
        AdServer.Hit flowClick = awaitRequests("/stat/flow", 1).get(0);
        assertEquals("6", flowClick.param("Type"));
        assertEquals("0e8b3dac305dc36b92bda80fff17286d", flowClick.param("CheckKey"));
        assertEquals("ad-flow", awaitRequests("/iso/flow", 1).get(0).p.get("adsID"));
    }

    @Test
    public void closeSendsTheEncryptedClose() {
        // A close sends sign "2". The ninth argument, 30, comes back as w.
        DdSdkReportModel.reportClose(server.url() + "/iso/inter", "16", "ad-inter", 7, 8, 1f, 2f, 30, 40);

        Map<String, String> p = awaitRequests("/iso/inter", 1).get(0).p;
        assertEquals("2", p.get("sign"));
        assertEquals("16", p.get("ft"));
        assertEquals("ad-inter", p.get("adsID"));
        assertEquals("30", p.get("w"));
    }

    @Test
    public void qualityIsEncryptedAndSentAgainPlainOnAnErrorOrA4004() {
        Activity ac = Robolectric.buildActivity(Activity.class).setup().get();
        // These two answers are the two triggers for the plain resend: a 4004 status for splash
        // and an HTTP 500 for inter.
        server.answer("/iso/splash", "{\"Status\":4004}");
        server.answer("/iso/inter", 500, "down");

        DdSdkReportModel.reportQuality(server.url() + "/iso/splash", "18", "100", ac);
        DdSdkReportModel.reportQuality(server.url() + "/iso/inter", "16", "100", ac);

        for (String kind : new String[]{"splash", "inter"}) {
            // Each kind gets exactly two hits. The second echoes the first's ft, and the quality
            // value "100" comes back as cr.
            List<AdServer.Hit> hits = awaitRequests("/iso/" + kind, 2);
            assertEquals(ac.getPackageName(), hits.get(0).p.get("packageName"));
            assertNull(hits.get(0).param("binC"));
            assertEquals("1", hits.get(1).param("binC"));
            assertEquals("100", hits.get(1).param("cr"));
            assertEquals(hits.get(0).p.get("ft"), hits.get(1).param("ft"));
        }
    }
}
