package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 展示过广告的广告源位（ad unit id）。
 */
public class ShowTracker {

    private static final ShowTracker INSTANCE = new ShowTracker();

    private final Set<String> shownPositions = Collections.synchronizedSet(new HashSet<>());

    public static ShowTracker getInstance() {
        return INSTANCE;
    }

    public void trackShow(AdLoader loader) {
        shownPositions.add(loader.getPositionId());
    }
}
