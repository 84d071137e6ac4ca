package unnamed;

import org.json.JSONObject;

/** A figure of the app's start, kept by {@link EventDispatcher} until it is flushed: an event and its properties. */
public class StartupResult {

    public final String name;
    public final JSONObject params;

    public StartupResult(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
