package com.bridelix.ddsdk.model;

import static org.junit.Assert.assertEquals;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.stub.AdServer;
import com.bridelix.ddsdk.util.CheckKeyUtil;

import org.junit.Test;

public class DdSdkReportModelTest extends DdSdkTestBase {

    @Test
    public void showAndFlowShowSendTheirTypeWithTheCheckKey() {
        DdSdkReportModel.reportShow(server.url() + "/stat/splash", "param-splash");
        DdSdkReportModel.reportFlowShow(server.url() + "/stat/flow", "param-flow");

        AdServer.Hit show = awaitRequests("/stat/splash", 1).get(0);
        assertEquals("3", show.param("Type"));
        assertEquals("param-splash", show.param("Parameter"));
        assertEquals(CheckKeyUtil.getCheckKey("YOUR_CHECK_KEY_SALT" + "param-splash" + "3"), show.param("CheckKey"));
        AdServer.Hit flowShow = awaitRequests("/stat/flow", 1).get(0);
        assertEquals("7", flowShow.param("Type"));
        assertEquals(CheckKeyUtil.getCheckKey("YOUR_CHECK_KEY_SALTparam-flow7"), flowShow.param("CheckKey"));
    }
}
