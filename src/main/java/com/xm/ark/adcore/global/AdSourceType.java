package com.xm.ark.adcore.global;

/**
 * 广告的展示形式。
 */
public enum AdSourceType {
    OTHER(0),
    BANNER(1),
    FEED(2),
    STREAM(3),
    INTERACTION(4),
    SPLASH(5),
    FULL_VIDEO(6),
    REWARD_VIDEO(7);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
