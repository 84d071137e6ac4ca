/*
 * Turns ad source keys into class names, creates ad slot and ad provider classes by reflection,
 * and hands loader creation to the provider. loadSource feeds wrapKey output into createSource.
 * createLoader builds a provider class name from the source's type with formatSourceName, creates
 * that provider with createProvider and delegates to its createLoader. Reflection failures produce
 * null rather than an exception, so callers must check the result.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Lower-cases key and surrounds it with text from StringDecoder; a null key throws
     * NullPointerException.
     */
    public static String normalizeKey(String key) {
        return StringDecoder.decode("")+ key.toLowerCase()+ StringDecoder.decode("");
    }

    public static String wrapKey(String key) {
        // Combines the lower-cased form with the key in its original case, so "Abc" puts both
        // "abc" and "Abc" into the result.
        return normalizeKey(key)+ StringDecoder.decode("")+ key + StringDecoder.decode("");
    }

    public static String formatSourceName(String sourceType) {
        return normalizeKey(sourceType)+ StringDecoder.decode("")+ sourceType + StringDecoder.decode("");
    }

    /**
     * Needs an accessible no-argument constructor; a missing class, a failing constructor or a
     * class that is not an AdProvider all lead to null.
     */
    public static AdProvider createProvider(String className) {
        try {
            Class<?> loaderClass = Class.forName(className);
            return (AdProvider) loaderClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static AdSlot2 createSource(String key) {
        StringDecoder.decode("");
        String className = StringDecoder.decode("") + key;
        try {
            // Loads the class named by key itself; any lookup, construction or cast failure
            // returns null.
            Class<?> adSlotClass = Class.forName(key);
            return (AdSlot2) adSlotClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static AdSlot2 loadSource(String key) {
        return createSource(wrapKey(key));
    }

    public static AdLoader createLoader(Context activity, AdSlot2 source, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, AdExtraInfo extra, String sourceType) {
        // A null source is given an empty type, so a name is still built and createProvider
        // decides whether such a class exists.
        String sourceTypeName = formatSourceName(source != null ? source.getSourceType() : "");

        String sourceNameStr = StringDecoder.decode("") + sourceType + StringDecoder.decode("");
        String sourceStr = StringDecoder.decode("") + sourceTypeName;
        AdProvider adProvider = createProvider(sourceTypeName);
        if (adProvider != null) {
            if (DebugConfig.isDebug()) {
                String loaderStr = StringDecoder.decode("") + sourceTypeName + StringDecoder.decode("") + adProvider.getClass().getSimpleName();
                String positionId = StringDecoder.decode("") + config.getAdId();
            }
            return adProvider.createLoader(activity, source, config, adListener, extra, sourceType);
        } else {
            return null;
        }
    }
}
