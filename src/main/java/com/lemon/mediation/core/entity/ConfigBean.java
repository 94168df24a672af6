/*
 * Plain data holder for a list of SDK entries, each carrying its id, type, app credentials,
 * placement id, request URL and weight, with getters, setters and toString for logging.
 */
package com.lemon.mediation.core.entity;

import java.util.List;

public class ConfigBean extends BaseBean {

    /**
     * Public and never initialised, so it stays null until set; callers reading it directly must
     * handle that.
     */
    public List<SDKBean> sdks;

    public List<SDKBean> getSdks() {
        return sdks;
    }

    public void setSdks(List<SDKBean> sdks) {
        this.sdks = sdks;
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "sdks=" + sdks +
                '}';
    }

    /**
     * Static nested class, so instances can be created without an outer ConfigBean.
     */
    public static class SDKBean {
        /**
         * sdkId
         */
        public int sdkId;
        /**
         * sdkType
         */
        public int type;
        /**
         * sdkAppId
         */
        public String appId;
        /**
         * Credential paired with appId; both are plain strings, and the setters accept any value
         * without checks.
         */
        public String appKey;
        /**
         * Placement id for this entry, stored exactly as given.
         */
        public String posId;
        /**
         * reqUrl
         */
        public String requestUrl;
        /**
         * weight
         */
        public String weight;

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getPosId() {
            return posId;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public int getSdkId() {
            return sdkId;
        }

        public int getType() {
            return type;
        }

        /**
         * Weight is kept as a String, so any numeric use needs parsing by the caller.
         */
        public String getWeight() {
            return weight;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public void setSdkId(int sdkId) {
            this.sdkId = sdkId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Quotes the string fields and leaves the two ints bare, so a null appId prints as
         * appId='null'.
         */
        @Override
        public String toString() {
            return "SDKBean{" +
                    "sdkId=" + sdkId +
                    ", type=" + type +
                    ", appId='" + appId + '\'' +
                    ", appKey='" + appKey + '\'' +
                    ", posId='" + posId + '\'' +
                    ", requestUrl='" + requestUrl + '\'' +
                    ", weight='" + weight + '\'' +
                    '}';
        }
    }
}
