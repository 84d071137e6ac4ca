package unnamed;

/** The channel written into the APK's signing block. */
public class ApkInfo {

    private final String value;

    public ApkInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
