package unnamed;

/**
 * Why an ad could not be shown: the SDK's error code and message.
 */
public class AdError3 {

    public final int code;
    public final String message;

    public AdError3(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
