package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps track of reward-video plays for the show statistics (RewardVideoLoader2, RewardVideoAdAgent): a request
 * reported as played before the SDK reports the show counts as shown through the program's own show call; a
 * resource id logged a second time under the same event counts as the same resource shown again, and a click
 * after it as a click on that same resource.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Set<String> played = new HashSet<>();
    private final Set<String> logged = new HashSet<>();
    private boolean lastSeenBefore;

    private AdManager() {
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
