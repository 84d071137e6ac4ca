package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * What happens to an interactive (hudong) ad: it loaded, its entrance was clicked, it failed, the
 * page it opened closed. A listener takes the events it needs.
 */
public interface HdAdCallback {

    default void onAdLoaded(HdAdData adData) {
    }

    default void onAdClick() {
    }

    default void onError(String message) {
    }

    default void onClose() {
    }
}
