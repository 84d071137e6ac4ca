package com.xm.ark.standard;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 沿加载器链（{@code getNextLoader()}）查找已加载成功的加载器。
 */
public class LoaderUtils {

    /**
     * @return [0] 价格最高的已加载加载器，[1] 链上第一个已加载的加载器（都可为 null）
     */
    public static AdLoader[] findLoaders(AdLoader head) {
        AdLoader best = null;
        AdLoader first = null;
        for (AdLoader loader = head; loader != null; loader = loader.getNextLoader()) {
            if (loader.getSucceedLoaderInner() == loader) {
                if (first == null) {
                    first = loader;
                }
                if (best == null || loader.getEcpm() > best.getEcpm()) {
                    best = loader;
                }
            }
        }
        return new AdLoader[]{best, first};
    }
}
