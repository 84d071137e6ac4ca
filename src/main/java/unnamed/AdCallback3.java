package unnamed;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.ICusStyleRenderFactory;
import com.xm.ark.adcore.core.AdWorkerParams;

/**
 * Ad worker parameters of a page's banner: the container it goes into and the view it is drawn with.
 */
public class AdCallback3 extends AdWorkerParams {

    private ICusStyleRenderFactory viewFactory;

    public void setContainer(ViewGroup container) {
        setBannerContainer(container);
    }

    public void setViewFactory(ICusStyleRenderFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public ICusStyleRenderFactory getCusStyleRenderFactory() {
        return viewFactory;
    }
}
