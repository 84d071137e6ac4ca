package unnamed;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * One ad of a page: its placement (ad position), the worker parameters and the listener.
 */
public final class AdRequest {

    public final SceneAdRequest sceneAdRequest;
    public final AdWorkerParams params;
    public final IAdListener listener;

    private AdRequest(Builder builder) {
        sceneAdRequest = new SceneAdRequest(builder.placement);
        params = builder.callback;
        listener = builder.listener;
    }

    public static final class Builder {
        private String placement;
        private AdWorkerParams callback;
        private IAdListener listener;

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setCallback(AdWorkerParams callback) {
            this.callback = callback;
            return this;
        }

        public Builder setListener(IAdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
