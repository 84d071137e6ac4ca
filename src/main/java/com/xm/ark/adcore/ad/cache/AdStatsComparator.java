package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按价格从高到低排列广告，没有广告（null）的排在最后。
 */
public class AdStatsComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
