package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * The Kuaishou loaders by ad type, for {@code KuaiShouAdLoaderGenerator}: the loader for a position config
 * item of this network, or null for a type it has no loader for. The server's ad-type codes are not in the
 * code: the two video loaders take the codes {@code KuaiShouSource.isVideoAd} names (1, 2), splash and draw
 * the codes after them.
 */
public final class KuaiShouAdLoaderFactory {

    private KuaiShouAdLoaderFactory() {
    }

    public static AdLoader skip(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 1:
                return new KsFullScreenVideoAdapter(context, source, item, listener, params, adPositionId);
            case 2:
                return new KsInterstitialAdWrapper(context, source, item, listener, params, adPositionId);
            case 3:
                return new SplashAdProvider(context, source, item, listener, params, adPositionId);
            case 4:
                return new DrawAdSlot(context, source, item, listener, params, adPositionId);
            default:
                return null;
        }
    }
}
