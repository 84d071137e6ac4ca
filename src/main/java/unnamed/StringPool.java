package unnamed;

/** Holder of hidden strings: the payloads are not part of the sources, so it hands its argument back. */
public final class StringPool {

    private StringPool() {
    }

    public static String get(String s) {
        return s;
    }
}
