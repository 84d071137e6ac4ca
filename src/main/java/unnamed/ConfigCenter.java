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
}
