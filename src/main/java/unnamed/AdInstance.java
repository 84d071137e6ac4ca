package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

/** One ad of the app's pages over the SDK's AdWorker: load it, show it, let it go. */
public class AdInstance {

    protected final AdWorker worker;

    public AdInstance(AdWorker worker) {
        this.worker = worker;
    }

    public void load() {
        worker.load();
    }

    public void show(Activity activity) {
        worker.show(activity);
    }

    public void destroy() {
        worker.destroy();
    }
}
