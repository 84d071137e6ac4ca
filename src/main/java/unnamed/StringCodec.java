package unnamed;

/**
 * Holder of hidden strings (another name of {@code com.calvevan.app.StringDecoder}): the payloads are
 * not part of the sources, so it hands its argument back unchanged.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }
}
