package unnamed;

import android.os.Bundle;
import android.view.View;

/** Collects a meteor page's figures for a report (keys are hidden strings). */
public final class BundleBuilder {

    private final Bundle bundle = new Bundle();

    private BundleBuilder putLong(long value) {
        bundle.putLong(KeyStore.key(""), value);
        return this;
    }

    private BundleBuilder putInt(int value) {
        bundle.putInt(KeyStore.key(""), value);
        return this;
    }

    public BundleBuilder videoDuration(long millis) {
        return putLong(millis);
    }

    public BundleBuilder playedDuration(long millis) {
        return putLong(millis);
    }

    public BundleBuilder accumulatedDelay(long millis) {
        return putLong(millis);
    }

    public BundleBuilder stutterCount(int count) {
        return putInt(count);
    }

    public BundleBuilder statusCode(int code) {
        return putInt(code);
    }

    public BundleBuilder event(int event) {
        return putInt(event);
    }

    public BundleBuilder setPlayedTime(long millis) {
        return putLong(millis);
    }

    public BundleBuilder setStepCount(int count) {
        return putInt(count);
    }

    public BundleBuilder setRewardType(int type) {
        return putInt(type);
    }

    public BundleBuilder setAction(int viewId) {
        return putInt(viewId);
    }

    public BundleBuilder setVideoTime(long millis) {
        return putLong(millis);
    }

    public BundleBuilder setVideoType(long value) {
        return putLong(value);
    }

    public BundleBuilder setContainer(int layout) {
        return putInt(layout);
    }

    /** Where on screen the clicked card is. */
    public BundleBuilder setAnchor(View anchor) {
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            bundle.putIntArray(KeyStore.key(""), location);
        }
        return this;
    }

    public BundleBuilder setMode(int mode) {
        return putInt(mode);
    }

    public BundleBuilder setTimeout(long millis) {
        return putLong(millis);
    }

    public BundleBuilder setCountdown(long millis) {
        return putLong(millis);
    }

    public BundleBuilder setClickId(int viewId) {
        return putInt(viewId);
    }

    public Bundle build() {
        return bundle;
    }
}
