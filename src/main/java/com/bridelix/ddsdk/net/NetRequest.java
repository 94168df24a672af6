/*
 * Builds the server endpoint URLs for each ad kind by appending a fixed script path to one base
 * host. The fields are static, so they are computed once when the class loads.
 */
package com.bridelix.ddsdk.net;

public class NetRequest {

    /**
     * The base can be overridden with the ddsdk.host system property. The property must be set
     * before this class is first used, because the URL fields below copy the host when the class
     * initializes.
     */
    public static final String host = System.getProperty("ddsdk.host", "http://ads.example/android/4.1");

    //开屏广告(图片)
    public static String splash = host + "/OpenScreenImg.php";
    //开屏广告(视频)
    public static String splashVideo = host + "/OpenScreenVideo.php";
    //插屏广告(视频)
    public static String interVideo = host + "/InsertionScreenVideo.php";
    //插屏广告(图片)
    public static String banner = host + "/InsertionScreenImg.php";
    //激励视频广告(视频)
    public static String rewardVideo = host + "/IncentiveVideo.php";
    //信息流广告(图片)
    public static String flow = host + "/InformationStreamImg.php";
    //信息流广告(视频)
    public static String flowVideo = host + "/InformationStreamVideo.php";

}
