/*
 * Creates the ad loader for one ad position, but only for this module's own ad source.
 * createLoader takes the source type from the AdSource (empty when it is null) and the ad type
 * from the config item (-1 when it is null). If the source type does not match the name this
 * module recognises, it returns null. Otherwise the work goes to CSJAdLoaderFactory.create, and
 * its result, possibly null, is returned unchanged.
 */
package com.xm.ark.csjcore;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.CSJAdLoaderFactory;

public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {
    private static final String TAG = StringDecoder.skip("");

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener adListener, AdWorkerParams workParams, String adPositionId) {
        String adSourceName = adSource != null ? adSource.getSourceType() : "";
        int adType = item != null ? item.getAdType() : -1;
        String idTag = StringDecoder.skip("") + adPositionId + StringDecoder.skip("");
        String adTag = StringDecoder.skip("") + adSourceName + StringDecoder.skip("") + adType;
        // The match ignores case; returning null here tells the caller this generator does not
        // handle that source.
        if (!adSourceName.equalsIgnoreCase(StringDecoder.skip(""))) {
            String tag = StringDecoder.skip("") + adSourceName + StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        } else {
            // The factory receives the original arguments, not the derived name or type, so a null
            // item is passed straight through to it.
            AdLoader loader = CSJAdLoaderFactory.create(context, adSource, item, adListener, workParams, adPositionId);
            if (loader != null) {
                String tag = StringDecoder.skip("") + loader.getClass().getSimpleName();
            } else {
                String tag = StringDecoder.skip("") + adType + StringDecoder.skip("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return loader;

        }
    }
}
