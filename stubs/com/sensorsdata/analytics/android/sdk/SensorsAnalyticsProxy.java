// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy (a class of older SensorsData
// SDKs, missing from the served 6.2.0): a wrapper that hands on to the SensorsDataAPI it wraps.
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {

    private final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }
}
