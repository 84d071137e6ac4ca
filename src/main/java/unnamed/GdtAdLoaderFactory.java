package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * The GDT loaders by ad type, for {@code GDTAdLoaderGenerator}: the loader for a position config item of this
 * network, or null for a type it has no loader for. The server's ad-type codes are not in the code: the two
 * loaders take the codes {@code GDTSource.isVideoAd} names as video, the reward video the cacheable one (6).
 */
public final class GdtAdLoaderFactory {

    private GdtAdLoaderFactory() {
    }

    public static AdLoader skip(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (item == null) {
            return null;
        }
        switch (item.getAdType()) {
            case 6:
                return new RewardVideoAdAgent(context, source, item, listener, params, adPositionId);
            case 12:
                return new GdtInterstitialAdapter(context, source, item, listener, params, adPositionId);
            default:
                return null;
        }
    }
}
