package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item being checked in sight: scrolls the safety-check list on as the check passes its
 * last fully visible item.
 */
public final class DetectTracker {

    private static final DetectTracker INSTANCE = new DetectTracker();

    private int lastVisiblePosition;

    public static DetectTracker getInstance() {
        return INSTANCE;
    }

    public DetectTracker forPosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
        return this;
    }

    /** @param progress the check's progress, 0..100, over {@code itemCount} items */
    public void report(int progress, RecyclerView list, int itemCount) {
        if (itemCount <= 0) {
            return;
        }
        int current = Math.min(itemCount - 1, progress * itemCount / 100);
        if (current > lastVisiblePosition) {
            list.smoothScrollToPosition(current);
        }
    }
}
