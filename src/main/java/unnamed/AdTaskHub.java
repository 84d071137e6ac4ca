package unnamed;

import android.util.Pair;

/**
 * What an interactive ad hands to the web page it opens: the extra JS interface the page
 * registers (its name and class), and what to run when that page closes.
 */
public final class AdTaskHub {

    private static final AdTaskHub INSTANCE = new AdTaskHub();

    private Pair<String, Class<?>> webInterfacePair;
    private Runnable closeTask;

    private AdTaskHub() {
    }

    public static AdTaskHub getInstance() {
        return INSTANCE;
    }

    /** The page to be opened registers this interface under this name. */
    public synchronized void registerInterface(String name, Class<?> webInterfaceClass) {
        webInterfacePair = new Pair<>(name, webInterfaceClass);
    }

    /** The interface for the page now opening (handed over once). */
    public synchronized Pair<String, Class<?>> getWebInterfacePair() {
        Pair<String, Class<?>> pair = webInterfacePair;
        webInterfacePair = null;
        return pair;
    }

    /** Runs when the page to be opened closes. */
    public synchronized void post(Runnable task) {
        closeTask = task;
    }

    /** The opened page's close listener: runs the task handed over for it, once. */
    public synchronized CloseListener createCloseListener() {
        Runnable task = closeTask;
        closeTask = null;
        if (task == null) {
            return null;
        }
        return task::run;
    }
}
