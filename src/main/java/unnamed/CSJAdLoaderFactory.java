package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * The CSJ (Pangle) loaders by ad type, for {@code CSJAdLoaderGenerator}: the loader for a position config item
 * of this network, or null for a type it has no loader for. The server's ad-type codes are not in the code:
 * the two video loaders take the codes {@code CSJSource.isVideoAd} names, the reward video the cacheable one (2),
 * the full-screen video 5.
 */
public final class CSJAdLoaderFactory {

    private CSJAdLoaderFactory() {
    }

    public static AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 2:
                return new RewardVideoLoader2(context, source, item, listener, params, adPositionId);
            case 5:
                return new FullScreenVideoAdapter(context, source, item, listener, params, adPositionId);
            default:
                return null;
        }
    }
}
