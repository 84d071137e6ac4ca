package unnamed;

/**
 * A message for the web pages: its name and its parameters (a JSON string).
 */
public class EventData {

    private final String name;
    private final String params;

    public EventData(String name, String params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }
}
