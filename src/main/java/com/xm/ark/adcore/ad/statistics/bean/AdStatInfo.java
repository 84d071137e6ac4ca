package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 一次广告位加载（会话）的信息。
 */
public class AdStatInfo {

    private final String sessionId;

    public AdStatInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
