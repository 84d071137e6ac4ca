package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;

/**
 * A tool page's banner ad: the SDK's native style, as high as its content, in the page's ad layout.
 */
public class BannerView extends BaseNativeAdRender {

    public BannerView(Activity activity, ViewGroup adLayout) {
        super(activity);
        setWrapHeight(true);
    }
}
