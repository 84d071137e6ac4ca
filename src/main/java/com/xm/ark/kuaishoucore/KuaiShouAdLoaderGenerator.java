/*
 * Mirrors GDTAdLoaderGenerator for another source. It reads the source type and ad type with
 * null-safe defaults. Any AdSource whose type differs, ignoring case, from a decoded constant gets
 * null. Otherwise every argument passes unchanged to KuaiShouAdLoaderFactory.skip, and its result,
 * which may be null, is returned.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KuaiShouAdLoaderFactory;

public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adWorkerParams, AdWorkerParams adWorkerParams1, String sceneAdId) {

        // These defaults keep a null adSource or configItem from throwing in the string building
        // and comparison below.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        // -1 stands for a missing config item and appears only in the description strings, never
        // in the factory call.
        int adId = -1;
        if (configItem != null) {
            adId = configItem.getAdType();
        }

        String kuaikuaiLoaderLog = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") ;
        String kuaishouLoaderSourceTypeLog = StringDecoder.skip("") + sourceType + StringDecoder.skip("") + adId;
        // A mismatched source type, compared ignoring case, ends here with null, and the factory
        // is never reached.
        if (!sourceType.equalsIgnoreCase(StringDecoder.skip(""))) {
            String loaderClassName = StringDecoder.skip("") + sourceType + StringDecoder.skip("") ;
            for (int temp = 0; temp < 10; temp++){
            }
            return null;
        }
        // All six arguments are forwarded as received; a null result is returned as it is, and the
        // branches below only build description strings.
        AdLoader adLoader = KuaiShouAdLoaderFactory.skip(context, adSource, configItem, adWorkerParams, adWorkerParams1, sceneAdId);
        if (adLoader != null) {
            String loaderClassName = StringDecoder.skip("") + adLoader.getClass().getSimpleName();

        } else {
            String loaderClassNullLog = StringDecoder.skip("") + adId + StringDecoder.skip("");

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }
}
