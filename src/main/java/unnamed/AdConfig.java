package unnamed;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.safedetect.data.DetectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad and list settings of the tool pages: the home-shortcut page's ad position, the safety check's items,
 * and whether the app's preloaded ad ({@link AdManager}) is ready or on its way.
 */
public class AdConfig {

    /** The ad position of the home-shortcut page. */
    public static String getAdPositionId() {
        return StringDecoder.decode("");
    }

    /** The items the WiFi safety check goes through. */
    public List<DetectItem> getItems() {
        List<DetectItem> items = new ArrayList<>();
        for (String title : CommonApp.getInstance().getResources().getStringArray(R.array.wifi_detect_items)) {
            items.add(new DetectItem(title));
        }
        return items;
    }

    /** The app's preloaded ad waits in the cache. */
    public static boolean isAdCached() {
        return AdManager.getState() == AdManager.CACHED;
    }

    /** The splash ad is worth waiting for: its preload is running. */
    public static boolean shouldLoadSplash() {
        return AdManager.getState() == AdManager.LOADING;
    }

    /** The red-packet ad is worth waiting for: its preload is running. */
    public static boolean shouldLoadCash() {
        return AdManager.getState() == AdManager.LOADING;
    }
}
