package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/**
 * Makes the ad workers of the tool pages.
 */
public final class AdWorkerFactory {

    private static final AdWorkerFactory INSTANCE = new AdWorkerFactory();

    public static AdWorkerFactory getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker create(Activity activity, AdRequest request) {
        return new PreLoadAdWorker(activity, request.sceneAdRequest, request.params, request.listener);
    }
}
