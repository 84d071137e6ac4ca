package unnamed;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * The GDT loaders' interstitial render (GdtRewardVideoAdapter.wrapperRender): hands every call on to the
 * render the ad core chose.
 */
public class InteractionRenderWrapper implements IInteractionAdRender {

    private final IInteractionAdRender render;

    public InteractionRenderWrapper(IInteractionAdRender render) {
        this.render = render;
    }

    @Override
    public ViewGroup getAdContainer() {
        return render.getAdContainer();
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        render.setNativeDate(data);
    }
}
