package unnamed;

/**
 * How many times the user has operated the ads so far (shows, clicks); the config requests tell the server.
 * Nothing in the build counts yet, so the count stays at 0.
 */
public final class AdOperationStats {

    private static final AdOperationStats INSTANCE = new AdOperationStats();

    private long operationCount;

    private AdOperationStats() {
    }

    public static AdOperationStats getInstance() {
        return INSTANCE;
    }

    public synchronized long getOperationCount() {
        return operationCount;
    }
}
