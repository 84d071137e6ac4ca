package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

/** An interstitial ad: shows (and counts for the frequency limit), and can be closed. */
public class InterstitialController extends AdInstance {

    public InterstitialController(AdWorker worker) {
        super(worker);
    }

    @Override
    public void show(Activity activity) {
        FrequencyLimiter.markShown();
        super.show(activity);
    }

    public void dismiss() {
        worker.notifyAdClosed();
    }
}
