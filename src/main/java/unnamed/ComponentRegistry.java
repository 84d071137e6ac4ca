package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands objects (an ad's {@link InteractionListener}) to a page that is made by the system from a
 * Bundle: the host puts the object under a key and passes the key in the page's arguments.
 */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<String, Object> components = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object component) {
        components.put(key, component);
    }

    public Object get(String key) {
        return key == null ? null : components.get(key);
    }
}
