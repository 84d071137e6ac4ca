package com.kwad.sdk.core.response.model;

/**
 * Stands in for the Kuaishou ad SDK's ad description {@code AdInfo}, which is not served.
 * Only the fields the program reads.
 */
public class AdInfo {

    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
