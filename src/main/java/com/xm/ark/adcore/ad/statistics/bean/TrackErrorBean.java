package com.xm.ark.adcore.ad.statistics.bean;

/**
 * An error the SDK reports to its statistics: where it came from, its kind and the request it hit.
 */
public class TrackErrorBean {
    public String tag;
    public String errorType;
    public String requestUrl;
}
