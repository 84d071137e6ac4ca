/*
 * Implements HdAdCallback with empty handlers, so ad click, error and close events are all
 * ignored.
 */
package unnamed;

public class HudongAdListener implements HdAdCallback {
    @Override
    public void onAdClick() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onClose() {

    }
}
