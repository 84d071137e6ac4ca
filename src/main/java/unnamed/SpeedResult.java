package unnamed;

/**
 * A speed test's figures, each as a number and its unit.
 */
public final class SpeedResult {

    public final String uploadSpeed;
    public final String uploadUnit;
    public final String downloadSpeed;
    public final String downloadUnit;

    public SpeedResult(String uploadSpeed, String uploadUnit, String downloadSpeed, String downloadUnit) {
        this.uploadSpeed = uploadSpeed;
        this.uploadUnit = uploadUnit;
        this.downloadSpeed = downloadSpeed;
        this.downloadUnit = downloadUnit;
    }
}
