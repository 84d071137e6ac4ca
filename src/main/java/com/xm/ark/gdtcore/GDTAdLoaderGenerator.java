/*
 * Builds the ad loader for one ad position, but only when the given AdSource reports the source
 * type this generator handles. It reads the source type from the AdSource and the ad type from the
 * position config, falling back to defaults when either is null. It then compares the type,
 * ignoring case, against a decoded constant. On a match it hands every argument unchanged to
 * GdtAdLoaderFactory.skip and returns whatever loader that yields.
 */
package com.xm.ark.gdtcore;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.GdtAdLoaderFactory;

public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adWorkerParams, AdWorkerParams adWorkerParams1, String sceneAdId) {

        // These defaults let the string building and comparison below run without dereferencing a
        // null adSource or configItem.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        // -1 marks a missing config item; adId feeds only the description strings built below and
        // never the factory call.
        int adId = -1;
        if (configItem != null) {
            adId = configItem.getAdType();
        }
        
        String PowerLoaderLog = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("");
        String PowerLoaderBuShangtypeLog = StringDecoder.skip("") + sourceType + StringDecoder.skip("") + adId;
        // Any source type other than the decoded constant, compared ignoring case, returns null
        // without calling the factory.
        if (!sourceType.equalsIgnoreCase(StringDecoder.skip(""))) {
           
            String loaderClassName = StringDecoder.skip("") + sourceType + StringDecoder.skip("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        // The factory may return null; both outcomes are returned as they are, because the
        // branches below only build description strings.
        AdLoader adLoader = GdtAdLoaderFactory.skip(context, adSource, configItem, adWorkerParams, adWorkerParams1, sceneAdId);
        if (adLoader != null) {
            
            String loaderClassName = StringDecoder.skip("") + adLoader.getClass().getSimpleName();
            
        } else {
            String loaderClassNullLog = StringDecoder.skip("") + adId + StringDecoder.skip("");
            
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoader;
    }
}
