/*
 * Base URL read once from the mediation.baseUrl system property, with a fixed fallback.
 */
package com.lemon.mediation.core.net;

public class ApiConstant {

    public static final String baseUrl = System.getProperty("mediation.baseUrl", "http://203.0.113.10") + "/code/zoo/appMediaAndAd/queryById/";
}
