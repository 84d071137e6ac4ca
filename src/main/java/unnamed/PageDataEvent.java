package unnamed;

import org.json.JSONObject;

/**
 * Data a page hands to the app's screens: its kind (the page's action) and the data.
 */
public class PageDataEvent {

    private String type;
    private JSONObject data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
