package unnamed;

/**
 * Told when a speed test has ended.
 */
public interface FinishCallback {
    void onFinish();
}
