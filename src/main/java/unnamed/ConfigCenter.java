package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands app-wide events (such as {@link SystemActionEvent}) to the subscribers of the app's event bus.
 */
public final class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** The latest count of float rewards left: kept on the bus (sticky) for whoever shows it, now or later. */
    public void setRemainCounter(RemainCounter counter) {
        EventBus.getDefault().postSticky(counter);
    }
}
