package unnamed;

import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps track of reward-video plays for the show statistics (RewardVideoLoader2, RewardVideoAdAgent): a request
 * reported as played before the SDK reports the show counts as shown through the program's own show call; a
 * resource id logged a second time under the same event counts as the same resource shown again, and a click
 * after it as a click on that same resource.
 * <p>
 * It also preloads the app's ad (its position is a hidden string) into the SDK's cache, so that the pages
 * that show it find it ready, and tells {@link AdCallbacks} how the preload ended.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Set<String> played = new HashSet<>();
    private final Set<String> logged = new HashSet<>();
    private boolean lastSeenBefore;

    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int CACHED = 2;

    private static volatile int state = IDLE;
    private AdWorker worker;

    private AdManager() {
    }

    public static AdManager get() {
        return INSTANCE;
    }

    public static int getState() {
        return state;
    }

    /** Preloads the app's ad, unless a preload is running; the params carry nothing the preload needs. */
    public void load(Object params) {
        if (state == LOADING) {
            return;
        }
        state = LOADING;
        worker = new AdWorker(AppBootstrap.getApplicationOrUtils(), new SceneAdRequest(StringPool.get("")), null,
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        state = CACHED;
                        AdCallbacks.dispatch(true);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        state = IDLE;
                        AdCallbacks.dispatch(false);
                    }
                });
        worker.load();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reportPlay(String requestId, List<String> tags) {
        played.add(requestId);
    }

    public synchronized boolean reportPosition(String requestId) {
        return played.contains(requestId);
    }

    public synchronized boolean logEvent(String event, String id) {
        lastSeenBefore = !logged.add(event + id);
        return lastSeenBefore;
    }

    /** Whether the resource last logged had been shown before. */
    public synchronized boolean isSelected() {
        return lastSeenBefore;
    }
}
