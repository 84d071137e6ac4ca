package unnamed;

/**
 * Null-safe string match: a broadcast action against the expected one, or two WiFi security types.
 */
public final class ActionMatcher {

    public static boolean matches(String expected, String actual) {
        return expected == null ? actual == null : expected.equals(actual);
    }
}
