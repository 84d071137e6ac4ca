package unnamed;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * The GDT loaders' native render (GdtRewardVideoAdapter.wrapperRender): hands every call on to the render
 * the ad core chose.
 */
public class NativeRenderWrapper implements INativeAdRender {

    private final INativeAdRender render;

    public NativeRenderWrapper(INativeAdRender render) {
        this.render = render;
    }

    @Override
    public ViewGroup getAdContainer() {
        return render.getAdContainer();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return render.getBannerContainer();
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        render.setEnableDownloadGuide(enable);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        render.setWrapHeight(wrapHeight);
    }

    @Override
    public void setDisplayMarquee(boolean marquee) {
        render.setDisplayMarquee(marquee);
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        render.setNativeDate(data);
    }
}
