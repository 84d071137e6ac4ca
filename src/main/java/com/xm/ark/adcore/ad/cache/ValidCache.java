/*
 * Holds the values that identify a cached ad: eCPM, session id, position id, position type and
 * which cache pool it belongs to. One constructor takes them from a loaded AdInfo plus an explicit
 * cache type. The other reads them from an AdLoader and derives the cache type from its pool
 * flags.
 */
package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ValidCache {
    public final double ecpm;
    public final String sessionId;
    public final String positionId;
    public int cacheType;
    public final int positionType;

    public ValidCache(AdInfo adInfo, @CacheType int cacheType, int positionType) {
        this.ecpm = adInfo.getEcpm();
        this.sessionId = adInfo.getSessionId();
        this.positionId = adInfo.getPositionId();
        this.cacheType = cacheType;
        this.positionType = positionType;
    }

    public ValidCache(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpmByProperty();
        this.sessionId = adLoader.getSourceSessionId();
        this.positionId = adLoader.getPositionId();
        // The flags are checked in order, so a loader that is in several pools gets the first
        // match: share pool is 1, high-eCPM pool is 2, bottom pool is 3, and anything else is 0.
        if (adLoader.isAdCodeSharePoolCache()) {
            cacheType = 1;
        } else if (adLoader.isHighEcpmPoolCache()) {
            cacheType = 2;
        } else if (adLoader.isBottomAdPoolCache()) {
            cacheType = 3;
        } else {
            cacheType = 0;
        }
        this.positionType = adLoader.getPositionType();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheType{
    }
}
