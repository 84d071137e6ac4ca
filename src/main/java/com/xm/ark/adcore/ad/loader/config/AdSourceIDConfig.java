package com.xm.ark.adcore.ad.loader.config;

/**
 * 服务端下发的某个广告源（platform）的 appId / appKey / appSecret。
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * How the platform bids: 1 = server to server.
     */
    public Integer bidType;
}
